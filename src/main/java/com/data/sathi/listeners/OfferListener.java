/*
 * Callback that receives the offer entry from a home-data response when that offer is clicked.
 */
package com.data.sathi.listeners;

import com.data.sathi.network.response.HomeResponse;

public interface OfferListener {

    void onClick(HomeResponse.DataBean.OffersBean bean);
}
