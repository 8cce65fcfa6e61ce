/*
 * Plain row holder for the HistoryEntity table. hid is the autoincrement primary key, and a value
 * of 0 asks the insert to assign one; tid may be null, and the other fields map to NOT NULL
 * integers.
 */
package com.data.sathi.db.local;

public class HistoryEntity {

    private int hid;

    private int id;
    private String tid;
    private int ofid;
    private int status;

    public int getHid() {
        return hid;
    }

    public int getId() {
        return id;
    }

    public int getOfid() {
        return ofid;
    }

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfid(int ofid) {
        this.ofid = ofid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
