/*
 * Shows one chat conversation in a RecyclerView, one row per message, from a list it shares with
 * its caller. Every row inflates the same layout holding all message variants. onBindViewHolder
 * hides each container, then reveals one chosen by whether the sender equals the user id saved in
 * Pref and by the type string: "1" text, "2" image, "4" a referred-provider card and, for own
 * messages only, "5" a free-consultation card. Card data arrives as a Gson JsonElement, is checked
 * with org.json and mapped back through Gson; the caller appends new messages to the list and then
 * calls addMessage.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.app.chiry.Response.PersonalChatResponse;
import com.app.chiry.Ui.DoctorProfileActivity;
import com.app.chiry.Ui.PhotoFullPopupWindow;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's own list object, not a copy, so items the
     * caller appends appear in getItemCount and onBindViewHolder.
     */
    ArrayList<PersonalChatResponse.Data> arrayChatList = new ArrayList<>();
    /**
     * Used for the Pref lookup, Glide requests, the photo popup and starting the profile activity.
     */
    Context context;

    public MessageListAdapter(Context context, ArrayList<PersonalChatResponse.Data> arrayChatList) {
        this.context = context;
        this.arrayChatList = arrayChatList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; no view type is used, so
        // every row carries all variants and binding decides which one shows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chatting, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Runs for new and recycled holders alike, so every view it may show must be reset or set on
     * each call.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both image containers get new listeners on every bind, replacing the previous row's.
        // Each opens PhotoFullPopupWindow with imgBaseUrl plus the message, the same URL the image
        // branches load, for the position captured at this bind.
        holder.relativeRightImg.setOnClickListener(view -> new PhotoFullPopupWindow(context, view, RetrofitClient.imgBaseUrl + arrayChatList.get(position).getMessage()));
        holder.relativeLeftImg.setOnClickListener(view -> new PhotoFullPopupWindow(context, view, RetrofitClient.imgBaseUrl + arrayChatList.get(position).getMessage()));

        // All containers start hidden, so a sender and type pair that no branch below handles
        // shows nothing left over from the holder's previous row.
        holder.relativeRight.setVisibility(View.GONE);
        holder.relativeLeft.setVisibility(View.GONE);
        holder.relativeLeftImg.setVisibility(View.GONE);
        holder.relativeRightImg.setVisibility(View.GONE);
        holder.relativeReferProviderRight.setVisibility(View.GONE);
        holder.relativeReferProviderLeft.setVisibility(View.GONE);
        holder.relativeFreeC.setVisibility(View.GONE);

        // Messages sent by the current user are shown on the right side
        if (arrayChatList.get(position).getSender().equalsIgnoreCase(Pref.getStringValue(context, Const.id, ""))) {
            // Type "1": unescapeJava turns escape sequences stored in the text back into
            // characters; for example, a backslash followed by n becomes a line break.
            if (arrayChatList.get(position).getType().equalsIgnoreCase("1")) {
                // Every branch sets all seven containers again, with only its own container
                // VISIBLE; the reset above had already hidden the rest.
                holder.relativeRight.setVisibility(View.VISIBLE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeReferProviderRight.setVisibility(View.GONE);
                holder.relativeReferProviderLeft.setVisibility(View.GONE);
                holder.relativeFreeC.setVisibility(View.GONE);
                holder.rightMsg.setText(StringEscapeUtils.unescapeJava(arrayChatList.get(position).getMessage()));
                holder.rightTime.setText(arrayChatList.get(position).getTime());
            } else if (arrayChatList.get(position).getType().equalsIgnoreCase("2")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.VISIBLE);
                holder.relativeReferProviderRight.setVisibility(View.GONE);
                holder.relativeReferProviderLeft.setVisibility(View.GONE);
                holder.relativeFreeC.setVisibility(View.GONE);
                // For type "2" the message is an image path relative to imgBaseUrl; Glide shows
                // main_placeholder until the load finishes and crops the image to fill
                // imgRightSide.
                Glide.with(context).load(RetrofitClient.imgBaseUrl + arrayChatList.get(position).getMessage()).centerCrop().placeholder(R.drawable.main_placeholder).into(holder.imgRightSide);
                holder.rightImgTime.setText(arrayChatList.get(position).getTime());
            } else if (arrayChatList.get(position).getType().equalsIgnoreCase("4")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeReferProviderRight.setVisibility(View.VISIBLE);
                holder.relativeReferProviderLeft.setVisibility(View.GONE);
                holder.relativeFreeC.setVisibility(View.GONE);
                // The time is set before the card data is parsed, so it shows even when parsing
                // below throws.
                holder.txtReferTimeRight.setText(arrayChatList.get(position).getTime());

                JsonElement json = arrayChatList.get(position).getReferProviderData();
                Log.e("sakjdhsdsdh", "onBindViewHolder: " + arrayChatList.get(position).getReferProviderData());
                try {
                    // Re-reads the JsonElement's text with org.json, and only a JSON object fills
                    // the card; an array, string or JSON null skips the fill. Any exception,
                    // including one from a null element, is caught below and only printed.
                    Object jsonObject = new JSONTokener(json.toString()).nextValue();

                    if (jsonObject instanceof JSONObject) {
                        Gson gson = new Gson();
                        gson.toJson(jsonObject);
                        // Gson maps the object's keys onto ReferProviderData fields by name;
                        // fields with no matching key keep their defaults.
                        PersonalChatResponse.Data.ReferProviderData cl = gson.fromJson(jsonObject.toString(), PersonalChatResponse.Data.ReferProviderData.class);
                        holder.txtNameRight.setText(cl.getName());
                        holder.txtProfessionNameRight.setText(cl.getProfessionNames());
                        holder.txtExperienceRight.setText(cl.getExperienceYears());
                        // The rating needs a numeric string such as "4.5", which gives four and a
                        // half stars. A non-numeric or null rating shows no stars.
                        holder.ratingBarRight.setRating(parseRating(cl.getRatingAverage()));
                        // Each bind replaces this listener; a tap opens DoctorProfileActivity with
                        // this card's user id under DOCTORID.
                        holder.relativeReferProviderRight.setOnClickListener(view -> context.startActivity(new Intent(context, DoctorProfileActivity.class).putExtra(DoctorProfileActivity.DOCTORID, cl.getUserId())));
                        Glide.with(context).load(cl.getProfileimage()).centerCrop().placeholder(R.drawable.main_placeholder).into(holder.doctorImgRight);
                        // An empty next-available value hides both the status label and the time;
                        // any other value shows both and puts the value in the time view.
                        if (cl.getNextAvailable().equalsIgnoreCase("")) {
                            holder.txtStatusRight.setVisibility(View.GONE);
                            holder.txtAvailableTimeRight.setVisibility(View.GONE);
                        } else {
                            holder.txtStatusRight.setVisibility(View.VISIBLE);
                            holder.txtAvailableTimeRight.setVisibility(View.VISIBLE);
                            holder.txtAvailableTimeRight.setText(cl.getNextAvailable());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (arrayChatList.get(position).getType().equalsIgnoreCase("5")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeReferProviderRight.setVisibility(View.GONE);
                holder.relativeReferProviderLeft.setVisibility(View.GONE);
                holder.relativeFreeC.setVisibility(View.VISIBLE);
                // As with type "4", the card's time is set outside the try block.
                holder.txtTimeFreeC.setText(arrayChatList.get(position).getTime());

                JsonElement json = arrayChatList.get(position).getFreeConsultDoctorData();
                Log.e("sakjdhsdsdh", "onBindViewHolder: " + arrayChatList.get(position).getFreeConsultDoctorData());
                try {
                    Object jsonObject = new JSONTokener(json.toString()).nextValue();

                    if (jsonObject instanceof JSONObject) {
                        Gson gson = new Gson();
                        gson.toJson(jsonObject);
                        PersonalChatResponse.Data.FreeConsultDoctorData cl = gson.fromJson(jsonObject.toString(), PersonalChatResponse.Data.FreeConsultDoctorData.class);
                        holder.txtNameFreeC.setText(cl.getName());
                        holder.txtProfessionNameFreeC.setText(cl.getProfessionNames());
                        holder.txtExperienceFreeC.setText(cl.getExperienceYears());
                        // txtStatusFreeC shows the scheduled value; unlike the refer cards, this
                        // card gets no click listener and no next-available check.
                        holder.txtStatusFreeC.setText(cl.getScheduled());
                        // A non-numeric or null rating shows no stars.
                        holder.ratingBarFreeC.setRating(parseRating(cl.getRatingAverage()));
                        Glide.with(context).load(cl.getProfileimage()).centerCrop().placeholder(R.drawable.main_placeholder).into(holder.doctorImgFreeC);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // For other senders only types "1", "2" and "4" are handled; type "5" or any other
            // value leaves the row with every container hidden by the reset at the top.
            if (arrayChatList.get(position).getType().equalsIgnoreCase("1")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.VISIBLE);
                holder.relativeLeftImg.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeReferProviderRight.setVisibility(View.GONE);
                holder.relativeReferProviderLeft.setVisibility(View.GONE);
                holder.relativeFreeC.setVisibility(View.GONE);
                // Mirrors the right-side text branch with the same unescaping, writing to leftMsg
                // and leftTime.
                holder.leftMsg.setText(StringEscapeUtils.unescapeJava(arrayChatList.get(position).getMessage()));
                holder.leftTime.setText(arrayChatList.get(position).getTime());
            } else if (arrayChatList.get(position).getType().equalsIgnoreCase("2")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.VISIBLE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeReferProviderRight.setVisibility(View.GONE);
                holder.relativeReferProviderLeft.setVisibility(View.GONE);
                holder.relativeFreeC.setVisibility(View.GONE);
                // Same URL rule as the right-side image, loaded into imgLeftSide.
                Glide.with(context).load(RetrofitClient.imgBaseUrl + arrayChatList.get(position).getMessage()).centerCrop().placeholder(R.drawable.main_placeholder).into(holder.imgLeftSide);
                holder.leftImgTime.setText(arrayChatList.get(position).getTime());
            } else if (arrayChatList.get(position).getType().equalsIgnoreCase("4")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeReferProviderRight.setVisibility(View.GONE);
                holder.relativeReferProviderLeft.setVisibility(View.VISIBLE);
                holder.relativeFreeC.setVisibility(View.GONE);
                holder.txtReferTimeLeft.setText(arrayChatList.get(position).getTime());

                JsonElement json = arrayChatList.get(position).getReferProviderData();
                Log.e("sakjdhsdsdh", "onBindViewHolder: " + arrayChatList.get(position).getReferProviderData());
                try {
                    // Same parse-and-catch path as the right card, writing to the left views.
                    Object jsonObject = new JSONTokener(json.toString()).nextValue();

                    if (jsonObject instanceof JSONObject) {
                        Gson gson = new Gson();
                        gson.toJson(jsonObject);
                        PersonalChatResponse.Data.ReferProviderData cl = gson.fromJson(jsonObject.toString(), PersonalChatResponse.Data.ReferProviderData.class);
                        holder.txtNameLeft.setText(cl.getName());
                        holder.txtProfessionNameLeft.setText(cl.getProfessionNames());
                        holder.txtExperienceLeft.setText(cl.getExperienceYears());
                        holder.ratingBarLeft.setRating(parseRating(cl.getRatingAverage()));
                        holder.relativeReferProviderLeft.setOnClickListener(view -> context.startActivity(new Intent(context, DoctorProfileActivity.class).putExtra(DoctorProfileActivity.DOCTORID, cl.getUserId())));
                        // The left avatar uses R.drawable.placeholder, while the right and
                        // free-consult avatars use main_placeholder.
                        Glide.with(context).load(cl.getProfileimage()).centerCrop().placeholder(R.drawable.placeholder).into(holder.doctorImgLeft);
                        if (cl.getNextAvailable().equalsIgnoreCase("")) {
                            holder.txtStatusLeft.setVisibility(View.GONE);
                            holder.txtAvailableTimeLeft.setVisibility(View.GONE);
                        } else {
                            holder.txtStatusLeft.setVisibility(View.VISIBLE);
                            holder.txtAvailableTimeLeft.setVisibility(View.VISIBLE);
                            holder.txtAvailableTimeLeft.setText(cl.getNextAvailable());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Float.parseFloat throws NullPointerException for null and NumberFormatException for text
     * such as "abc", and both map to 0. "3" gives 3.0 and "4.5" gives 4.5; no clamping happens
     * here, so the value goes to setRating unchanged.
     */
    private static float parseRating(String rating) {
        try {
            return Float.parseFloat(rating);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so it reflects whatever the caller has
        // appended so far.
        return arrayChatList.size();
    }

    /**
     * Call only after appending to the list: with 6 items the notified index is 5.
     * Utils.dismissProgress runs before RecyclerView is told of the insert.
     */
    public void addMessage() {
        Utils.dismissProgress();
        notifyItemInserted(arrayChatList.size() - 1);
    }

    /**
     * Fields are package-private and non-final because the ViewBinding class assigns them directly
     * and nulls them on unbind; every annotated id must exist in adapter_chatting.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLeft)
        RelativeLayout relativeLeft;
        @BindView(R.id.relativeRight)
        RelativeLayout relativeRight;
        @BindView(R.id.relativeRightImg)
        RelativeLayout relativeRightImg;
        @BindView(R.id.relativeLeftImg)
        RelativeLayout relativeLeftImg;
        @BindView(R.id.leftMsg)
        TextView leftMsg;
        @BindView(R.id.rightMsg)
        TextView rightMsg;
        @BindView(R.id.rightTime)
        TextView rightTime;
        @BindView(R.id.rightImgTime)
        TextView rightImgTime;
        @BindView(R.id.leftTime)
        TextView leftTime;
        @BindView(R.id.leftImgTime)
        TextView leftImgTime;
        @BindView(R.id.imgRightSide)
        ImageView imgRightSide;
        @BindView(R.id.imgLeftSide)
        ImageView imgLeftSide;
        @BindView(R.id.relativeReferProviderRight)
        RelativeLayout relativeReferProviderRight;
        @BindView(R.id.txtNameRight)
        TextView txtNameRight;
        @BindView(R.id.txtProfessionNameRight)
        TextView txtProfessionNameRight;
        @BindView(R.id.ratingBarRight)
        RatingBar ratingBarRight;
        @BindView(R.id.txtExperienceRight)
        TextView txtExperienceRight;
        @BindView(R.id.txtStatusRight)
        TextView txtStatusRight;
        @BindView(R.id.txtAvailableTimeRight)
        TextView txtAvailableTimeRight;
        @BindView(R.id.txtReferTimeRight)
        TextView txtReferTimeRight;
        @BindView(R.id.doctorImgRight)
        CircleImageView doctorImgRight;
        @BindView(R.id.relativeReferProviderLeft)
        RelativeLayout relativeReferProviderLeft;
        @BindView(R.id.doctorImgLeft)
        CircleImageView doctorImgLeft;
        @BindView(R.id.txtNameLeft)
        TextView txtNameLeft;
        @BindView(R.id.txtProfessionNameLeft)
        TextView txtProfessionNameLeft;
        @BindView(R.id.txtExperienceLeft)
        TextView txtExperienceLeft;
        @BindView(R.id.txtStatusLeft)
        TextView txtStatusLeft;
        @BindView(R.id.txtAvailableTimeLeft)
        TextView txtAvailableTimeLeft;
        @BindView(R.id.txtReferTimeLeft)
        TextView txtReferTimeLeft;
        @BindView(R.id.ratingBarLeft)
        RatingBar ratingBarLeft;
        @BindView(R.id.relativeFreeC)
        RelativeLayout relativeFreeC;
        @BindView(R.id.txtNameFreeC)
        TextView txtNameFreeC;
        @BindView(R.id.txtProfessionNameFreeC)
        TextView txtProfessionNameFreeC;
        @BindView(R.id.ratingBarFreeC)
        RatingBar ratingBarFreeC;
        @BindView(R.id.txtExperienceFreeC)
        TextView txtExperienceFreeC;
        @BindView(R.id.txtStatusFreeC)
        TextView txtStatusFreeC;
        @BindView(R.id.txtTimeFreeC)
        TextView txtTimeFreeC;
        @BindView(R.id.doctorImgFreeC)
        CircleImageView doctorImgFreeC;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs after super so the holder's itemView is set; it fills every @BindView field at
            // once, so a missing id fails here when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
