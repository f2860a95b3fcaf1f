/*
 * Lists discount coupons page by page from the coupon API and shows them through CouponsAdapter,
 * with an optional referral coupon shown above the list. initialization sets up the list, loads
 * page 1 and pages further when the scroll view reaches its bottom. pageNum, isClearList,
 * isLoading and totalPage are shared between the scroll listener and the Retrofit callback and
 * keep those steps in order. Choosing a coupon, either from the adapter or through the Apply
 * button for the referral code, stores it in Const.couponCode and closes the screen.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.CouponsAdapter;
import com.app.chiry.Interface.ApplyCouponClick;
import com.app.chiry.R;
import com.app.chiry.Request.CouponRequest;
import com.app.chiry.Response.CouponListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCouponsActivity extends AppCompatActivity implements ApplyCouponClick {

    Activity activity = this;
    @BindView(R.id.recyclerCoupons)
    RecyclerView recyclerCoupons;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    /**
     * Holds the page count from the last successful response as a string. It stays null until
     * then, so the scroll check's parseInt throws and is caught, and no paging happens before the
     * first load.
     */
    private String totalPage;

    public int pageNum = 1;
    /**
     * When true the next successful response replaces the list (first load); when false it appends
     * (a later page).
     */
    private boolean isClearList = true;
    /**
     * Set just before a request is sent and cleared in both callbacks, so scrolling cannot start a
     * second page load while one is in flight.
     */
    private boolean isLoading = false;
    CouponsAdapter couponsAdapter;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.txtCouponTitle)
    TextView txtCouponTitle;
    @BindView(R.id.txtCouponsCode)
    TextView txtCouponsCode;
    @BindView(R.id.linear)
    LinearLayout linear;

    List<CouponListResponse.Data> couponList = new ArrayList<>();
    public static Handler finishActivity;
    /**
     * Promo code of the referral coupon from the latest response; Apply copies it to
     * Const.couponCode and stays empty if no referral coupon was parsed.
     */
    String couponcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_coupons);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        //StatusBar color change
        Utils.statusBarColor(activity, getResources().getColor(R.color.white));

        txtTitle.setText("Coupons");

        // The activity passes itself as the ApplyCouponClick, so the adapter's apply taps come
        // back to onApplyCouponClick.
        couponsAdapter = new CouponsAdapter(activity, this);
        recyclerCoupons.setLayoutManager(new LinearLayoutManager(activity));
        recyclerCoupons.setAdapter(couponsAdapter);
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling, and its
        // scroll listener drives pagination.
        recyclerCoupons.setNestedScrollingEnabled(false);

        pageNum = 1;
        isClearList = true;
        getCouponApi();

        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The last child of the scroll view is its content. diff is how far the content's
                // bottom lies below the visible bottom. For example, bottom 2400, height 800 and
                // scrollY 1600 give a diff of 0, which means fully scrolled.
                View view = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1);

                int diff = (view.getBottom() - (nestedScroll.getHeight() + nestedScroll
                        .getScrollY()));

                // Only an exact 0 triggers loading. A scroll event that stops short of the bottom
                // does nothing.
                if (diff == 0) {
                    // your pagination code
                    try {
                        // Loads the next page only when idle and not on the last page. For
                        // example, pageNum 1 with totalPage "3" moves to page 2 with append mode
                        // on.
                        if (!isLoading && pageNum != Integer.parseInt(totalPage)) {
                            isClearList = false;
                            pageNum++;
                            getCouponApi();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });



    }

    @OnClick({R.id.cardArrowBack, R.id.txtApply})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtApply:
                // Apply uses the referral coupon's code, and the back arrow leaves without
                // touching Const.couponCode.
                Const.couponCode = couponcode;
                onBackPressed();
                break;
        }
    }

    @Override
    public void onApplyCouponClick(String couponCode) {
        Const.couponCode = couponCode;
        finish();
    }

    /**
     * Sends one page request and handles the result on the callback. On any outcome other than
     * success, an append request steps pageNum back, so the next bottom scroll retries the same
     * page.
     */
    private void getCouponApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                // Requests pages of 20 using the stored login token. The empty third argument and
                // the current pageNum go into the request data.
                CouponRequest.Data data = new CouponRequest.Data(Const.langType, Pref.getStringValue(this, Const.token, ""),
                        "", "20", pageNum);
                CouponRequest couponRequest = new CouponRequest(data);
                isLoading = true;
                RetrofitClient.getInstance().getApi().getDiscountCouponList(couponRequest)
                        .enqueue(new Callback<CouponListResponse>() {
                            @Override
                            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                                Utils.dismissProgress();
                                isLoading = false;

                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else if (response.isSuccessful()) {
                                    // The body is serialized back to JSON and parsed again into
                                    // CouponListResponse.
                                    String bodyJson = new Gson().toJson(response.body());
                                    CouponListResponse couponListResponse = new Gson().fromJson(bodyJson, CouponListResponse.class);
                                    // Status "0" shows the server message. "1" is success, "2" and
                                    // "5" log the user out, and "6" means no coupons. Other
                                    // statuses leave the screen unchanged.
                                    if (couponListResponse.getStatus().equalsIgnoreCase("0")) {
                                        Utils.showSnackBar(relative, activity, couponListResponse.getMessage(),
                                                Const.alert, Const.successDuration);
                                    } else if (couponListResponse.getStatus().equalsIgnoreCase("1")) {

                                        JsonElement couponObject = couponListResponse.getReferralCoupon();
                                        Log.e("sakjdhsdsdh", "onBindViewHolder: " + couponListResponse.getReferralCoupon());
                                        //Referrral Coupon
                                        Object json = null;
                                        try {
                                            // The referral coupon arrives as a raw JsonElement and
                                            // is re-read with JSONTokener. Any exception here,
                                            // including a missing element, is caught so the coupon
                                            // list below still updates.
                                            json = new JSONTokener(couponObject.toString()).nextValue();
                                            if (json == null || json.equals("")) {
                                                linear.setVisibility(View.GONE);
                                            } else {
                                                linear.setVisibility(View.VISIBLE);
                                            }
                                            // The referral row is filled only when the value is a
                                            // JSON object; other non-empty values show the row
                                            // with its previous text.
                                            if (json instanceof JSONObject) {
                                                JSONObject jsonObject = (JSONObject) json;
                                                String jsonstring = jsonObject.toString();
                                                CouponListResponse.ReferralCoupon referralCoupon = new Gson().fromJson(jsonstring, CouponListResponse.ReferralCoupon.class);
                                                couponcode = referralCoupon.getPromocode();
                                                // Type "1" is shown as an amount, e.g. name
                                                // "Welcome" with value 5 becomes "Welcome $5". Any
                                                // other type is shown as a percent, "Welcome 5%".
                                                if (referralCoupon.getType().equalsIgnoreCase("1")) {
                                                    txtCouponTitle.setText(referralCoupon.getName() + " $" + referralCoupon.getValue());
                                                } else {
                                                    txtCouponTitle.setText(referralCoupon.getName() + " " + referralCoupon.getValue() + "%");
                                                }
                                                txtCouponsCode.setText(referralCoupon.getPromocode());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        recyclerCoupons.setVisibility(View.VISIBLE);

                                        // Only a first-page load clears the list; later pages are
                                        // appended to the same list, which is then handed to the
                                        // adapter again.
                                        if (isClearList) {
                                            couponList.clear();
                                        }
                                        // totalPage is refreshed from each successful response and
                                        // read by the scroll listener's last-page check.
                                        totalPage = couponListResponse.getTotalPages();
                                        txtDataNotFound.setVisibility(View.GONE);
                                        couponList.addAll(couponListResponse.getData());
                                        couponsAdapter.setAdapter(couponList);
                                        couponsAdapter.notifyDataSetChanged();

                                    } else if (couponListResponse.getStatus().equalsIgnoreCase("2") ||
                                            couponListResponse.getStatus().equalsIgnoreCase("5")) {
                                        Utils.logOut(activity, couponListResponse.getMessage());
                                    } else if (couponListResponse.getStatus().equalsIgnoreCase("6")) {
                                        // Status "6" swaps the list for the empty-state label with
                                        // the server's message, but it keeps the page counter as
                                        // it is.
                                        recyclerCoupons.setVisibility(View.GONE);
                                        txtDataNotFound.setVisibility(View.VISIBLE);
                                        txtDataNotFound.setText(couponListResponse.getMessage());
                                    }
                                } else {
                                    // A non-2xx response undoes the page increment for append
                                    // loads; a first load stays on page 1.
                                    if (!isClearList) pageNum--;
                                    Utils.showToast(activity, getString(R.string.invalid_data_response));
                                }
                            }

                            @Override
                            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                isLoading = false;
                                // Network failure also clears isLoading and rolls back an append
                                // increment, so scrolling can retry.
                                if (!isClearList) pageNum--;
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                // Without a connection nothing is sent and isLoading stays false; an append
                // increment is undone so the page is requested again later.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, this, getString(R.string.noInternet),
                        Const.noInternet, Const.noInternetDuration);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
