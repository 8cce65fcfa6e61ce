/*
 * Shows the home screen: a looping horizontal slider, a grid of offers and two social links.
 * onViewCreated hides the content, shows a progress bar and requests home data with the stored
 * token. On success the fragment fills the grid and slider and saves the server settings into
 * UserPref; a 401 failure logs the user out through MainActivity. Views are bound by ButterKnife
 * only between onCreateView and onDestroyView, so the callback checks that the view still exists
 * before touching them.
 */
package com.data.sathi.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.data.sathi.R;
import com.data.sathi.activities.DescriptionActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.adapter.HomeOfferAdapter;
import com.data.sathi.adapter.SliderAdapter;
import com.data.sathi.base.BaseFragment;
import com.data.sathi.db.local.AppDatabase;
import com.data.sathi.db.prefs.UserPref;
import com.data.sathi.listeners.OfferListener;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.HomeResponse;
import com.data.sathi.utils.RecyclerItemDecorator;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, OfferListener, DiscreteScrollView.ScrollListener<SliderAdapter.ViewHolder>, DiscreteScrollView.OnItemChangedListener<SliderAdapter.ViewHolder> {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.item_picker)
    DiscreteScrollView itemPicker;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.fb)
    LinearLayout fb;
    @BindView(R.id.twitter)
    LinearLayout twitter;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.pBar)
    ProgressBar pBar;
    @BindView(R.id.adView)
    RelativeLayout adView;
    AppDatabase appDatabase;




    /**
     * Offers last handed to the grid; replaced on each successful load.
     */
    private List<HomeResponse.DataBean.OffersBean> list;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The column count comes from the screen width in dp, and each cell gets the full pixel width
     * divided by that count. For example, 1080 px at density 3 is 360 dp, which gives 3 columns of
     * 360 px each.
     */
    private void addOffers(List<HomeResponse.DataBean.OffersBean> list) {
        this.list = list;
        GridLayoutManager llm = new GridLayoutManager(getContext(), getCols(getContext()));
        recycler.setLayoutManager(llm);
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        HomeOfferAdapter adapter = new HomeOfferAdapter(list, getContext(), this, metrics.widthPixels / getCols(getContext()));
        recycler.setAdapter(adapter);
    }

    /**
     * Number of whole 120 dp columns that fit across the screen; the float result is truncated, so
     * 359 dp gives 2.
     */
    public static int getCols(Context context) {
        return (int) (getWidth(context) / 120.0F);
    }

    /**
     * Both callbacks call hideLoading first, before any check, so the loading state ends even when
     * the response is null or the fragment is gone. The token argument is read when the request
     * starts, so userPref must already be set.
     */
    private void getOffers() {
        Worker w = new Worker();
        w.getHomeData(new NetworkCallBack() {
            @Override
            public void onSuccess(Object object, int statusCode) {
                hideLoading();
                if (object != null) {
                    HomeResponse r = (HomeResponse) object;
                    // This check comes before any view access, because the response can arrive
                    // after the fragment is detached or its view destroyed.
                    if(getActivity()==null||getView()==null)
                        return;
                    main.setVisibility(View.VISIBLE);
                    pBar.setVisibility(View.GONE);

                        // The grid, the slider and the settings all read from the same data object
                        // of one response.
                        addOffers(r.getData().getOffers());

                    setupSlider(r.getData().getSlider());
                    setupSettings(r.getData().getSettings());


                }

            }

            @Override
            public void onFailure(String error, int statusCode) {
                hideLoading();
                // A zero status returns before the 401 check, with no further handling.
                if(statusCode==0)
                    return;

                // A 401 logs the user out, and the cast means this fragment must be hosted by
                // MainActivity; other failures only end the loading state.
                if (statusCode == 401&&getActivity()!=null) {
                       ((MainActivity) getActivity()).logout();
                   }

            }
        },userPref.getToken());
    }

    /**
     * Screen width in density-independent pixels, truncated to int.
     */
    public static int getWidth(Context context) {
        return (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, which is why the network callback checks
        // getView before using them.
        unbinder.unbind();
    }

    /**
     * The redeem amount is turned into a string before storing, so it is read back as a string
     * through getLoggedInUser.
     */
    private void setupSettings(HomeResponse.DataBean.SettingsBean b) {
        userPref.storeUserData(UserPref.BANNER_ID,b.getBanner_id());
        userPref.storeUserData(UserPref.INTERSTITIAL_ID,b.getInterstitial_id());
        userPref.storeUserData(UserPref.INTERSTITIAL_COUNT,b.getInterstitial_count());
        userPref.storeUserData(UserPref.REDEEM_AMOUNT,String.valueOf(b.getRedeem_amount()));
        userPref.storeUserData(UserPref.REDEEM_TERMS,b.getRedeem_text());
        userPref.storeUserData(UserPref.APP_LINK,b.getApp_link());

    }


    /**
     * InfiniteScrollAdapter wraps the slide adapter so the slider loops past its ends; one
     * off-screen item is kept laid out, and ScaleTransformer scales items as they scroll.
     */
    private void setupSlider(List<HomeResponse.DataBean.SliderBean> slides) {
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.addOnItemChangedListener(this);
        itemPicker.addScrollListener(this);

        itemPicker.setOffscreenItems(1);
        itemPicker.addItemDecoration(new RecyclerItemDecorator());
        itemPicker.setItemTransformer(new ScaleTransformer.Builder().build());


        SliderAdapter sliderAdapter = new SliderAdapter(getContext(), slides);
        itemPicker.setAdapter(InfiniteScrollAdapter.wrap(sliderAdapter));

    }

    @Override
    public void onScroll(float position, int currentIndex, int newIndex,
                         SliderAdapter.ViewHolder currentHolder, SliderAdapter.ViewHolder newCurrent) {
        if (currentHolder != null && newCurrent != null) {
            Math.abs(position);
        }
    }

    @Override
    public void onCurrentItemChanged(SliderAdapter.ViewHolder viewHolder, int adapterPosition) {
        //ignore
    }

    /**
     * Only the two social link views start a browser intent; any other id returns without starting
     * anything.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()){
            case R.id.fb:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp"));
                break;
            case R.id.twitter:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"));
                break;
            default:
                return;
        }

        startActivity(intent);

    }




    /**
     * Reached through OfferListener, because addOffers hands this fragment to HomeOfferAdapter;
     * the chosen offer goes to DescriptionActivity under the DATA extra.
     */
    @Override
    public void onClick(HomeResponse.DataBean.OffersBean offersBean) {
        startActivity(new Intent(getContext(), DescriptionActivity.class).putExtra("DATA", offersBean));
    }

    /**
     * userPref and appDatabase are set here, after the views are bound and before getOffers, which
     * needs the token.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userPref=new UserPref(getActivity());
        appDatabase= AppDatabase.getAppDatabase(getActivity());


        main.setVisibility(View.GONE);
        pBar.setVisibility(View.VISIBLE);
            getOffers();

        fb.setOnClickListener(this);
        twitter.setOnClickListener(this);
    }
}
