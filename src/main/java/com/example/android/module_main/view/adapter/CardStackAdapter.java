/*
 * Feeds a loopeer CardStackView with three kinds of card. getItemViewType turns an item's type
 * argument into a layout resource id. onCreateView inflates that layout and wraps it in the
 * matching holder. bindView then picks the bind method by the holder's class. The credentials and
 * identity holders show or hide a detail layout from onItemExpand as the stack expands or
 * collapses the card.
 */
package com.example.android.module_main.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.module_main.R;
import com.loopeer.cardstack.CardStackView;
import com.loopeer.cardstack.StackAdapter;

public class CardStackAdapter extends StackAdapter<Object> {

    public CardStackAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Object data, int position, CardStackView.ViewHolder holder) {
        // Holders come only from onCreateView, which builds one of these three classes, so exactly
        // one of the independent ifs matches.
        if (holder instanceof CreditCardHolder){
            ((CreditCardHolder) holder).bindCreditCard(data, position);
        }
        if (holder instanceof IdentityCardHolder){
            ((IdentityCardHolder) holder).bindIdentityCard(data, position);
        }
        if (holder instanceof CredentialsCardHolder){
            ((CredentialsCardHolder) holder).bindCardColor(data, position);
        }
    }

    @Override
    protected CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType){
        if (viewType == R.layout.item_credit_card){
            View itemView = getLayoutInflater().inflate(R.layout.item_credit_card, parent, false);
            return new CreditCardHolder(itemView);
        }else if(viewType == R.layout.item_identity_card){
            View itemView = getLayoutInflater().inflate(R.layout.item_identity_card, parent, false);
            return new IdentityCardHolder(itemView);
        }else {
            View itemView = getLayoutInflater().inflate(R.layout.item_credentials_card, parent, false);
            return new CredentialsCardHolder(itemView);
        }
    }

    class CredentialsCardHolder extends CardStackView.ViewHolder{
        private final ImageView credentialsImage;
        private final CardView credentialsCard;
        private final RelativeLayout credentialsLayout;

        CredentialsCardHolder(View itemView) {
            super(itemView);
            credentialsImage = itemView.findViewById(R.id.iv_credentials);
            credentialsCard = itemView.findViewById(R.id.cv_credentials);
            credentialsLayout = itemView.findViewById(R.id.ll_credentials);
            // Set once per holder in the constructor, so the fixed toast does not depend on the
            // bound item and survives rebinding.
            credentialsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(BaseApplication.getInstance(), "点击了图片");
                }
            });
        }

        /**
         * Tints by position only, and data is not read: 0 and 1 each get their own color, and
         * every other position shares a third, so position 5 uses color_13D3A2. SRC_IN keeps the
         * background's shape and corners but replaces its color.
         */
        void bindCardColor(Object data, int position){
            switch (position){
                case 0:
                    credentialsCard.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_FA8677), PorterDuff.Mode.SRC_IN);
                    break;
                case 1:
                    credentialsCard.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_529EED), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    credentialsCard.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_13D3A2), PorterDuff.Mode.SRC_IN);
                    break;
            }
        }

        @Override
        public void onItemExpand(boolean isSelected) {
            // GONE rather than INVISIBLE, so a collapsed card reserves no space for the details.
            credentialsLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    class IdentityCardHolder extends CardStackView.ViewHolder{
        private final LinearLayout identityLayout;

        IdentityCardHolder(View itemView) {
            super(itemView);
            identityLayout = itemView.findViewById(R.id.ll_identity);
        }

        void bindIdentityCard(Object data, int position){

        }

        @Override
        public void onItemExpand(boolean isSelected) {
            identityLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    class CreditCardHolder extends CardStackView.ViewHolder {

        CreditCardHolder(View itemView) {
            super(itemView);
        }

        void bindCreditCard(Object data, int position){

        }

        @Override
        public void onItemExpand(boolean isSelected) {

        }
    }

    /**
     * Returns a layout id that onCreateView receives as viewType. Example: argument 3 gives
     * item_credit_card, so a CreditCardHolder is built and bindCreditCard runs; 4 gives the
     * identity card; 0, 1, 2 or 5 give the credentials card.
     */
    @Override
    public int getItemViewType(int type) {
        int layoutId;
        switch (type){
            case 3:
                layoutId = R.layout.item_credit_card;
                break;
            case 4:
                layoutId = R.layout.item_identity_card;
                break;
            default:
                layoutId = R.layout.item_credentials_card;
                break;
        }
        return layoutId;
    }
}
