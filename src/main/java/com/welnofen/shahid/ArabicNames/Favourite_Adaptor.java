/*
 * Supplies list rows for a ListView from a list of Name objects, inflating the listrow layout and
 * filling its three text views per row. Views found in a freshly inflated row are cached in a
 * holder kept in the row's tag, so a recycled row skips the lookups.
 */
package com.welnofen.shahid.ArabicNames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Favourite_Adaptor extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Kept by reference, so changes the caller makes to this list show once notifyDataSetChanged
     * is called.
     */
    private ArrayList<Name> itemsArrayList;
    private Context context;


    public Favourite_Adaptor(Context context, ArrayList<Name> itemsArrayList) {

        this.context = context;
        this.itemsArrayList = itemsArrayList;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {

        return itemsArrayList.size();
    }

    public Object getItem(int position) {

        return itemsArrayList.get(position);
    }

    public long getItemId(int position) {

        // The position doubles as the id, so an id follows the slot, not the Name, if the list is
        // reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means no row is free for reuse, so one is inflated and its views are
        // looked up once and stored in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listrow, null);

            holder = new ViewHolder();

            holder.english_name_textview = convertView.findViewById(R.id.tv_name_eng);
            holder.english_meaning_textview = convertView.findViewById(R.id.tv_name_eng_mean);
            holder.urdu_name_textview = convertView.findViewById(R.id.tv_name_urdu);



            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        holder.english_name_textview.setText(itemsArrayList.get(position).getNameEng());
        // English meaning and Urdu meaning share one view on two lines; a null field prints as
        // "null".
        holder.english_meaning_textview.setText(itemsArrayList.get(position).getNameEngMean() + "\n" + itemsArrayList.get(position).getNameUrduMean());

        holder.urdu_name_textview.setText(itemsArrayList.get(position).getNameUrdu());


        return convertView;
    }

    /**
     * Holds the text views of one inflated row so reuse needs no findViewById.
     */
    class ViewHolder {
        TextView english_name_textview;
        TextView english_meaning_textview;
        TextView urdu_name_textview;
        TextView urdu_meaning_textview;
    }
}
