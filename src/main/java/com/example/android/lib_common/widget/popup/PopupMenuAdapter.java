/*
 * Binds a list of PopupMenuItem to menu rows. Each row shows an optional icon and the item text,
 * and gets a pressed highlight picked by its place in the list. A tap closes the owning PopupMenu
 * first and then reports the row position to the listener. The list is the one PopupMenu fills, so
 * both classes see the same items.
 */
package com.example.android.lib_common.widget.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.lib_common.R;

import java.util.List;

public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.MenuViewHolder> {
    private Context context;
    private List<PopupMenuItem> items;
    private PopupMenu.OnItemClickListener listener;
    private PopupMenu popupMenu;
    private boolean showIcons;

    public PopupMenuAdapter(Context context, PopupMenu popupMenu, List<PopupMenuItem> items, boolean showIcons) {
        this.context = context;
        this.popupMenu = popupMenu;
        this.items = items;
        this.showIcons = showIcons;
    }

    public void setItems(List<PopupMenuItem> items) {
        this.items = items;
        // A full refresh is needed because the whole list reference may have changed.
        notifyDataSetChanged();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        notifyDataSetChanged();
    }

    @Override
    public PopupMenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.trm_item_popup_menu_list, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PopupMenuAdapter.MenuViewHolder holder, int pos) {
        PopupMenuItem item = items.get(pos);

        if (showIcons) {
            holder.icon.setVisibility(View.VISIBLE);
            int icon = item.getIcon();
            // A negative id is turned into 0, which leaves the ImageView with no image.
            holder.icon.setImageResource(icon < 0 ? 0 : icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.text.setText(item.getText());

        // The first row gets the top highlight, the last row the bottom one and every other row
        // the middle one. With three items that gives top, middle and bottom. With a single item
        // the first branch wins, so it uses the top highlight.
        if (pos == 0) {
            holder.root.setBackgroundDrawable(createPressedBackground(context, -1, R.mipmap.trm_popup_top_pressed));
        } else if (pos == items.size() - 1) {
            holder.root.setBackgroundDrawable(createPressedBackground(context, -1, R.mipmap.trm_popup_bottom_pressed));
        } else {
            holder.root.setBackgroundDrawable(createPressedBackground(context, -1, R.mipmap.trm_popup_middle_pressed));
        }
        // The position is read at bind time and kept by the click handler below.
        final int adapterPosition = holder.getAdapterPosition();
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Dismiss runs before the callback, so the callback sees the menu already
                    // closed.
                    popupMenu.dismiss();
                    listener.onItemClick(adapterPosition);
                }
            }
        });

    }

    private StateListDrawable createPressedBackground(Context ctx, int bgNormal, int bgPressed) {
        StateListDrawable sd = new StateListDrawable();
        // -1 means no drawable for that state. Every call here passes -1 for the normal state, so
        // rows have no background unless pressed.
        Drawable normal = bgNormal == -1 ? null : ctx.getResources().getDrawable(bgNormal);
        Drawable pressed = bgPressed == -1 ? null : ctx.getResources().getDrawable(bgPressed);
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches, and the empty state set added next matches every state.
        sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
        sd.addState(new int[]{}, normal);
        return sd;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ViewGroup root;
        ImageView icon;
        TextView text;

        MenuViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must be a ViewGroup for this cast.
            root = (ViewGroup) itemView;
            icon = (ImageView) itemView.findViewById(R.id.trm_menu_item_icon);
            text = (TextView) itemView.findViewById(R.id.trm_menu_item_text);
        }
    }

    public void setOnItemClickListener(PopupMenu.OnItemClickListener listener) {
        this.listener = listener;
    }
}
