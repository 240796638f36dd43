/*
 * Turns a list of Name objects into ListView rows using the listrow layout, showing the English
 * name, a two-line English and Urdu meaning, and the Urdu name. Row views are recycled through a
 * holder stored in each row's tag, so view lookups run only when a row is inflated.
 */
package com.welnofen.shahid.ArabicNames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Not copied: MainActivity passes its nameList and filters it in place, and getCount and
     * getView read the current contents on each call.
     */
    private ArrayList<Name> itemsArrayList;
    private Context context;


    public MyAdapter(Context context, ArrayList<Name> itemsArrayList) {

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

        // Ids are positions, so after a search the same id can refer to a different Name.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflates and caches views only when the ListView has no spare row to hand back.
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
        // Joins both meanings with a newline; a null meaning appears as "null".
        holder.english_meaning_textview.setText(itemsArrayList.get(position).getNameEngMean() + "\n" + itemsArrayList.get(position).getNameUrduMean());

        holder.urdu_name_textview.setText(itemsArrayList.get(position).getNameUrdu());


        return convertView;
    }

    /**
     * Caches one row's text views so recycled rows reuse them.
     */
    class ViewHolder {
        TextView english_name_textview;
        TextView english_meaning_textview;
        TextView urdu_name_textview;
    }
}
