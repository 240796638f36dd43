/*
 * Turns a list of Quranic entries into ListView rows using the same listrow layout as the Name
 * adapters, showing name, meaning and Arabic name in the three text views. Rows are recycled
 * through a holder kept in each row's tag, so view lookups happen only when a row is inflated.
 */
package com.welnofen.shahid.ArabicNames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class QuranicAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference; changes to this list appear after notifyDataSetChanged.
     */
    private ArrayList<Quranic> itemsArrayList;
    private Context context;


    public QuranicAdapter(Context context, ArrayList<Quranic> itemsArrayList) {

        this.itemsArrayList = itemsArrayList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {

        return itemsArrayList.size();
    }

    public Object getItem(int position) {

        return itemsArrayList.get(position);
    }

    public long getItemId(int position) {

        // The position serves as the id, so ids follow slots rather than entries.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only a newly inflated row needs its views looked up; a recycled row already carries its
        // holder.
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

        holder.english_name_textview.setText(itemsArrayList.get(position).getName());
        // Unlike the Name adapters, the meaning view gets a single meaning with no second line.
        holder.english_meaning_textview.setText(itemsArrayList.get(position).getMeaning());

        // The Arabic name goes into the view that the Name adapters use for the Urdu name.
        holder.urdu_name_textview.setText(itemsArrayList.get(position).getArabicName());


        return convertView;
    }

    /**
     * Caches the three text views of one inflated row.
     */
    class ViewHolder {
        TextView english_name_textview;
        TextView english_meaning_textview;
        TextView urdu_name_textview;
    }
}
