/*
 * Holds one OfferEntity row as plain fields with getters and setters, and no logic. OfferDao_Impl
 * binds each field to the column of the same name and fills a fresh instance for each row it
 * reads.
 */
package com.data.sathi.db.local;

public class OfferEntity {
    // auto-generated row key
    private int oid;
    /**
     * The DAO queries filter on this value and sort by it.
     */
    private int id; // offer id
    private String tid;
    private String pkg; // package
    /**
     * Package queries return only rows where this is exactly 1.
     */
    private int active;
    private long time;

    private long installTime;
    private long removedTime;
    /**
     * The installed-offer query keeps only rows where this is 0; removed works the same way in the
     * removed-offer query.
     */
    private int installed;
    private int removed;

    /**
     * Stored as a long, but getAllOffers() returns only rows where it is 0.
     */
    private long uploaded;

    public int getActive() {
        return active;
    }

    public int getId() {
        return id;
    }

    public long getInstallTime() {
        return installTime;
    }

    public int getInstalled() {
        return installed;
    }

    public int getOid() {
        return oid;
    }

    public String getPkg() {
        return pkg;
    }

    public int getRemoved() {
        return removed;
    }

    public long getRemovedTime() {
        return removedTime;
    }

    public String getTid() {
        return tid;
    }

    public long getTime() {
        return time;
    }

    public long getUploaded() {
        return uploaded;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setRemoved(int removed) {
        this.removed = removed;
    }

    public void setRemovedTime(long removedTime) {
        this.removedTime = removedTime;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUploaded(long uploaded) {
        this.uploaded = uploaded;
    }
}
