/*
 * Room DAO contract for OfferEntity rows: list all offers, by id or by pkg, plus per-pkg
 * getInstalledOffers and getRemovedOffers, insert, update and clear.
 */
package com.data.sathi.db.local;

import java.util.List;

public interface OfferDao {

    List<OfferEntity> getAllOffers();

    List<OfferEntity> getAllOffers(int id);

    List<OfferEntity> getAllOffers(String pkg);

    List<OfferEntity> getInstalledOffers(String pkg);


    List<OfferEntity> getRemovedOffers(String pkg);

    long insertOffer(OfferEntity offerEntity);

    int updateBen(OfferEntity offerEntity);

    void deleteAll();

}
