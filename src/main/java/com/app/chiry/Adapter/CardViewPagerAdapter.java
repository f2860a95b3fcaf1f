/*
 * Shows saved payment cards as ViewPager pages, one adapter_card view per card, with a masked
 * number, holder name, brand logo and expiry. In "appointment" mode the delete icon is hidden and
 * a checkbox picks a card. That pick is kept in selectedPos and in the shared static
 * Const.userCardId, and Const.userCardId is read back each time a page is built. Delete asks
 * yes/no before calling CardDeleteListner, and the Make Default link calls a listener that callers
 * set through OnDefaultCardClick after construction.
 */
package com.app.chiry.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.PagerAdapter;

import com.app.chiry.Interface.CardDeleteListner;
import com.app.chiry.Interface.SetDefaultClickListner;
import com.app.chiry.R;
import com.app.chiry.Response.GetUserCardResponse;
import com.app.chiry.Utils.Const;

import java.util.ArrayList;
import java.util.List;

public class CardViewPagerAdapter extends PagerAdapter {

    /**
     * The empty list it starts with is replaced by the caller's list in the constructor, so pages
     * read that list directly and its changes show only after notifyDataSetChanged.
     */
    List<GetUserCardResponse.Data> cardList = new ArrayList<>();
    Context context;
    CardDeleteListner cardDeleteListner;
    SetDefaultClickListner setDefaultClickListner;
    String type;
    LayoutInflater layoutInflater;
    /**
     * Index of the checked card, -1 while none is checked; set by a checkbox tap or when a page's
     * card id matches Const.userCardId.
     */
    int selectedPos = -1;

    public CardViewPagerAdapter(Context context, List<GetUserCardResponse.Data> cardList, CardDeleteListner cardDeleteListner,
                                String type) {
        this.context = context;
        this.cardList = cardList;
        this.cardDeleteListner = cardDeleteListner;
        this.type = type;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    // Forces every page to be rebuilt on notifyDataSetChanged so the checkbox state refreshes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // A local copy of the position for the click lambdas below; it shadows the field of the
        // same name, so the checkbox code must write this.selectedPos to reach the field.
        final int selectedPos = position;
        View view = layoutInflater.inflate(R.layout.adapter_card, container, false);
        TextView txtCardNumber = view.findViewById(R.id.txtCardNumber);
        TextView txtDate = view.findViewById(R.id.txtDate);
        TextView txtType = view.findViewById(R.id.txtType);
        ImageView deleteImg = view.findViewById(R.id.deleteImg);
        ImageView defaultImg = view.findViewById(R.id.defaultImg);
        ImageView img = view.findViewById(R.id.card);
        TextView txtMakeDefault = view.findViewById(R.id.txtMakeDefault);
        AppCompatCheckBox checkBox = view.findViewById(R.id.select);
        TextView txtName = view.findViewById(R.id.txtName);
        // Only the last four digits come from the card data; the rest of the shown number is a
        // fixed mask.
        txtCardNumber.setText("**** **** **** **** " + cardList.get(position).getLast4());
        txtName.setText(cardList.get(position).getHolderName());
        txtType.setText(cardList.get(position).getCardBrand());
        txtDate.setText(cardList.get(position).getMonth() + "/" + cardList.get(position).getYear());

        // For any other type value, the delete icon and checkbox keep whatever visibility the
        // layout gives them.
        if (type.equalsIgnoreCase("appointment")) {
            deleteImg.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

        // The default flag is compared as the string "1"; any other value shows the Make Default
        // link instead of the default badge.
        if (cardList.get(position).getIsDefault().equalsIgnoreCase("1")) {
            defaultImg.setVisibility(View.VISIBLE);
            txtMakeDefault.setVisibility(View.GONE);
        } else {
            defaultImg.setVisibility(View.GONE);
            txtMakeDefault.setVisibility(View.VISIBLE);
        }

        // Does nothing until a listener is set through OnDefaultCardClick; the field is read at
        // tap time, so setting it later still reaches pages already built.
        txtMakeDefault.setOnClickListener(v -> {
            if (setDefaultClickListner != null) {
                setDefaultClickListner.OnDefaultClickClick(cardList.get(selectedPos).getUserCardId());
            }
        });

        // Brands match ignoring case, so "VISA" selects the visa drawable. An empty brand shows
        // the generic card image, and an unmatched brand sets no image here.
        if (cardList.get(position).getCardBrand().equalsIgnoreCase("visa")) {
            img.setImageResource(R.drawable.visa);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("mastercard")) {
            img.setImageResource(R.drawable.master);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("jcb")) {
            img.setImageResource(R.drawable.jcb);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("maestro")) {
            img.setImageResource(R.drawable.maestro);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("discover")) {
            img.setImageResource(R.drawable.discover);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("diners club")) {
            img.setImageResource(R.drawable.diners);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("american express")) {
            img.setImageResource(R.drawable.american_express);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("union")) {
            img.setImageResource(R.drawable.union);
        } else if (cardList.get(position).getCardBrand().equalsIgnoreCase("")) {
            img.setImageResource(R.drawable.card);
        }

        // The delete callback runs only on Yes and gets both the card id and its page position, so
        // the caller can tell which entry to remove.
        deleteImg.setOnClickListener(v -> {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            builder1.setMessage("Are you sure want to delete this card?");
            builder1.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cardDeleteListner != null) {
                        cardDeleteListner.OnCardDeleteClick(cardList.get(selectedPos).getUserCardId(),
                                selectedPos);
                    }
                    dialog.dismiss();
                }
            });

            builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        });

        // Stores the tapped card in the field and in Const.userCardId, then notifyDataSetChanged
        // rebuilds every page through POSITION_NONE, so the checkboxes are redrawn from the new
        // selection.
        checkBox.setOnClickListener(v -> {
            this.selectedPos = position;
            Const.userCardId = cardList.get(position).getUserCardId();
            notifyDataSetChanged();
        });

        // A page whose card id equals the stored Const.userCardId becomes the selection, so a card
        // chosen before this adapter existed is shown as checked again.
        if (Const.userCardId.equalsIgnoreCase(cardList.get(position).getUserCardId())) {
            checkBox.setChecked(true);
            this.selectedPos = position;
        } else {
            checkBox.setChecked(false);
        }

        // The final checked state comes from selectedPos, so the match above counts only through
        // the field it updates.
        if (this.selectedPos == position) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // ViewPager needs the page added to the container here, and the same view is returned as
        // the key that isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of adapter_card to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Sets the listener that the Make Default link calls with the card's id.
     */
    public void OnDefaultCardClick(SetDefaultClickListner setDefaultClickListner) {
        this.setDefaultClickListner = setDefaultClickListner;
    }
}
