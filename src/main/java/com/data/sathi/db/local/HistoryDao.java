/*
 * Room DAO contract for HistoryEntity rows: insert, update, clear all, and list by ofid.
 */
package com.data.sathi.db.local;

import java.util.List;

public interface HistoryDao {


    long insertHistory(HistoryEntity historyEntity);

    int updateBen(HistoryEntity historyEntity);

    void deleteAll();

    List<HistoryEntity> getAllHistorys(int ofid);

}
