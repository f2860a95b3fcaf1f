/*
 * Builds the home dashboard from a single dashboard request made when the view is created. Before
 * that request, onCreateView binds views, registers the fragment for retry callbacks and sets up
 * the adapters, so the response callback can fill them. A successful response shows a featured
 * blog card only when the resources-and-blogs field is a JSON object. It also refills the
 * profession grid and the upcoming appointments row. Taps open other activities, open a web page,
 * or ask the host activity to switch screens through OnFragmentInteractionListener, which onAttach
 * requires of the host.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.BlogCategoryAdapter;
import com.app.chiry.Adapter.CategoryAdapter;
import com.app.chiry.Adapter.UpcomingAdapter;
import com.app.chiry.Interface.OnFragmentInteractionListener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.GetDashboard;
import com.app.chiry.Response.AppointmentData;
import com.app.chiry.Response.DashBoardResponse;
import com.app.chiry.Response.ProfessionList;
import com.app.chiry.Ui.BlogDetailsActivity;
import com.app.chiry.Ui.BlogListActivity;
import com.app.chiry.Ui.FindHealthProfessionActivity;
import com.app.chiry.Ui.QuickAppointmentActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements SnackRetryInterface {
    Activity activity;

    @BindView(R.id.recyclerAppointment)
    RecyclerView recyclerAppointment;
    @BindView(R.id.recyclerCategory)
    RecyclerView recyclerCategory;
    @BindView(R.id.recyclerAppointmentHistory)
    RecyclerView recyclerAppointmentHistory;
    @BindView(R.id.recyclerBlogCategory)
    RecyclerView recyclerBlogCategory;

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.blogImg)
    ImageView blogImg;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtBlogTitle)
    TextView txtBlogTitle;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.linearBlog)
    LinearLayout linearBlog;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.relativeBlogTitle)
    RelativeLayout relativeBlogTitle;
    @BindView(R.id.linearUpcoming)
    LinearLayout linearUpcoming;
    @BindView(R.id.relativeUpcoming)
    RelativeLayout relativeUpcoming;

    UpcomingAdapter appointmentAdapter;
    CategoryAdapter categoryAdapter;
    BlogCategoryAdapter blogCategoryAdapter;

    /**
     * The latest parsed dashboard response, replaced on each successful call.
     */
    DashBoardResponse dashBoardResponse;
    /**
     * The featured blog's id from the last status "1" response that contained a blog object. It is
     * sent along when the blog card is tapped.
     */
    String resourceId;

    /**
     * Set in onAttach from the host context. The view-all-upcoming tap calls it with 2.
     */
    OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * The same list instance is given to CategoryAdapter and later to Const.professions. Clearing
     * and refilling it in the callback therefore updates the grid without a new adapter, and also
     * changes what Const.professions holds.
     */
    List<ProfessionList> professions = new ArrayList<>();
    List<AppointmentData> upcomingAppointments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        activity = getActivity();

        // Registers this fragment so onReTryClick receives taps on the retry action.
        Utils.setRetryClickListener(this);
        // The adapters must exist before the request so the response callback can notify them.
        setAdapter();
        getDashboardApi();

        return view;
    }

    private void setAdapter() {
        appointmentAdapter = new UpcomingAdapter(getActivity());
        // A horizontal row for upcoming appointments. Its adapter receives the appointment list
        // later from the callback.
        recyclerAppointment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerAppointment.setNestedScrollingEnabled(false);
        recyclerAppointment.setAdapter(appointmentAdapter);

        // A two-column grid backed by the professions list passed in here.
        categoryAdapter = new CategoryAdapter(getActivity(), professions);
        recyclerCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerCategory.setNestedScrollingEnabled(false);
        recyclerCategory.setAdapter(categoryAdapter);

        blogCategoryAdapter = new BlogCategoryAdapter(getActivity());
        recyclerBlogCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerBlogCategory.setNestedScrollingEnabled(false);
        recyclerBlogCategory.setAdapter(blogCategoryAdapter);
    }

    @OnClick({R.id.txtSearch, R.id.viewAllUpcoming, R.id.txtViewAllBlog, R.id.linearBlog,
            R.id.relativeQuickAppointment, R.id.cardQuickAppointment, R.id.relativeRegister})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txtSearch:
                startActivity(new Intent(getActivity(), FindHealthProfessionActivity.class));
                break;
            case R.id.txtViewAllBlog:
                startActivity(new Intent(getActivity(), BlogListActivity.class));
                break;
            // Both quick-appointment views open the same screen.
            case R.id.cardQuickAppointment:
            case R.id.relativeQuickAppointment: {
                startActivity(new Intent(getActivity(), QuickAppointmentActivity.class));
                break;
            }
            case R.id.viewAllUpcoming:
                // Switching to the full appointment list is left to the host activity, which
                // receives 2.
                onFragmentInteractionListener.onFragmentInteraction(2);
                break;
            case R.id.linearBlog:
                // Opens the blog details with the stored resourceId and FLAG set to false.
                startActivity(new Intent(getActivity(), BlogDetailsActivity.class).putExtra(BlogDetailsActivity.RESOURCEID, resourceId).putExtra(BlogDetailsActivity.FLAG, false));
                break;

            // Opens a fixed web page in whichever app handles ACTION_VIEW for that address.
            case R.id.relativeRegister : {
                String url = "https://join.provider-portal.example/join";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener makes attaching fail with a
        // RuntimeException naming that host.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Sends language, stored token and stored time zone as one request asynchronously. The
     * callback then fills the blog card, the profession grid and the upcoming appointments.
     */
    private void getDashboardApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                GetDashboard.Data data = new GetDashboard.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        Pref.getStringValue(activity, Const.TIME_ZONE, ""));

                GetDashboard request = new GetDashboard(data);

                Call<DashBoardResponse> call = RetrofitClient.getInstance().getApi().getUserDashboard(request);
                call.enqueue(new Callback<DashBoardResponse>() {
                    @Override
                    public void onResponse(Call<DashBoardResponse> call, Response<DashBoardResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {

                            // The body is serialized to JSON and read back with Gson, giving a
                            // separate DashBoardResponse object that is stored in the field.
                            String bodyJson = new Gson().toJson(response.body());
                            dashBoardResponse = new Gson().fromJson(bodyJson, DashBoardResponse.class);
                            if (dashBoardResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, dashBoardResponse.getMessage(), Const.alert, Const.successDuration);

                            } else if (dashBoardResponse.getStatus().equalsIgnoreCase("1")) {

                                // This field arrives as a raw JsonElement, and
                                // JSONTokener.nextValue shows what kind of value it holds. Only a
                                // JSON object fills the card; any other form, for example "[]",
                                // hides the blog card and title.
                                JsonElement resourcesAndBlogsJson = dashBoardResponse.getData().getResourcesAndBlogs();
                                Log.e("sakjdhsdsdh", "onBindViewHolder: " + dashBoardResponse.getData().getResourcesAndBlogs());
                                try {
                                    Object json = new JSONTokener(resourcesAndBlogsJson.toString()).nextValue();
                                    if (json instanceof JSONObject) {
                                        linearBlog.setVisibility(View.VISIBLE);
                                        relativeBlogTitle.setVisibility(View.VISIBLE);
                                        new Gson().toJson(json);
                                        DashBoardResponse.Data.ResourcesAndBlogs resourcesAndBlogs = new Gson().fromJson(json.toString(), DashBoardResponse.Data.ResourcesAndBlogs.class);

                                        resourceId = resourcesAndBlogs.getResourceId();
                                        txtCategory.setText(resourcesAndBlogs.getCategoryName());
                                        txtBlogTitle.setText(resourcesAndBlogs.getTitle());
                                        // From API 24 (N), Html.fromHtml takes a mode flag, and
                                        // older versions use the one-argument form. Either way the
                                        // description is wrapped in a paragraph tag.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            txtDesc.setText(Html.fromHtml("<p>" + resourcesAndBlogs.getDescription() + "</p>", Html.FROM_HTML_MODE_COMPACT));
                                        } else {
                                            txtDesc.setText(Html.fromHtml("<p>" + resourcesAndBlogs.getDescription() + "</p>"));
                                        }
                                        webView.setBackgroundColor(Color.TRANSPARENT);
                                        // The same description is also rendered in the WebView,
                                        // styled by Utils.getStyledFont over a transparent
                                        // background.
                                        webView.loadDataWithBaseURL(null, Utils.getStyledFont(resourcesAndBlogs.getDescription()), "text/html", "utf-8", null);

                                        // Glide loads the blog image center-cropped, with a
                                        // placeholder shown until it arrives.
                                        Glide.with(activity).load(resourcesAndBlogs.getImageUrl()).centerCrop().placeholder(R.drawable.main_placeholder).into(blogImg);
                                    } else {
                                        linearBlog.setVisibility(View.GONE);
                                        relativeBlogTitle.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // A failure while parsing or showing the blog is caught here,
                                    // so the professions and appointments below are still updated.
                                    e.printStackTrace();
                                }

                                professions.clear();
                                professions.addAll(dashBoardResponse.getData().getProfessions());
                                Const.professions = professions;
                                categoryAdapter.notifyDataSetChanged();

                                // The upcoming section is hidden when the response has no upcoming
                                // appointments and shown otherwise.
                                if (dashBoardResponse.getData().getUpcomingAppointments().size() == 0) {
                                    linearUpcoming.setVisibility(View.GONE);
                                } else {
                                    linearUpcoming.setVisibility(View.VISIBLE);
                                }
                                // The upcoming list is cleared and refilled in place, and the
                                // adapter then receives this same list instance.
                                upcomingAppointments.clear();
                                upcomingAppointments.addAll(dashBoardResponse.getData().getUpcomingAppointments());
                                appointmentAdapter.notifyDataSetChanged();
                                appointmentAdapter.setAdapter(upcomingAppointments);

                            } else if (!dashBoardResponse.getStatus().equalsIgnoreCase("6")) {
                                if (dashBoardResponse.getStatus().equalsIgnoreCase("2") ||
                                        dashBoardResponse.getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, dashBoardResponse.getMessage());
                                } else {
                                    Utils.showSnackBar(relative, activity, dashBoardResponse.getMessage(), Const.alert, Const.successDuration);
                                }
                            }
                        } else {
                            // A response that arrived but was not successful shows the
                            // invalid-data toast without touching the views.
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<DashBoardResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // When offline, the no-internet snackbar is shown and no request is made.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReTryClick(View txtRetry, TextView txtMessage) {
        // Only when the snackbar message equals the "setting" string does the retry open the
        // system Settings screen. Any other message is ignored here.
        if (txtMessage.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
