/*
 * Backs a navigation drawer list with NavDrawerItem entries, one row per item, each showing the
 * item's title and icon drawable. getView inflates a new row and fills a new Holder on every call
 * without using convertView. If setting the title or icon throws, the error is printed and the row
 * is returned with whatever was set before the failure.
 */
package com.elroro.dstreet.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elroro.dstreet.R;
import com.elroro.dstreet.model.NavDrawerItem;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends BaseAdapter {

    private Activity c;
    LayoutInflater inflater;

    private ArrayList<NavDrawerItem> menu = null;

    public NavigationDrawerAdapter(Activity c, ArrayList<NavDrawerItem> menu) {
        this.c = c;
        this.menu = menu;
        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menu.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // With a null parent the inflater does not apply layout params from the row layout's root
        // to the returned view.
        View rowView = inflater.inflate(R.layout.drawer_list_item, null);
        holder.tv_categ = rowView.findViewById(R.id.tv_cat);
        holder.iv_icon = rowView.findViewById(R.id.iv_icon);
        holder.relativedrawer = rowView.findViewById(R.id.relativedrawer);

        try {
            holder.tv_categ.setText(menu.get(position).getTitle().toString());
            holder.iv_icon.setImageDrawable(c.getResources()
                    .getDrawable(menu.get(position).getIcon()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }

    public class Holder {
        TextView tv_categ;
        ImageView iv_icon;
        RelativeLayout relativedrawer;
    }
}
