/*
 * Adapts the city list to a RecyclerView with one extra row on top showing the located city, so
 * adapter position p shows list index p - 1. It holds the caller's list by reference and draws
 * whatever that list contains at redraw time. Each row's holder records its list index, or -1 for
 * the top row, and hands it to the click listener.
 */
package com.brisaro.location;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CityAdapter  extends RecyclerView.Adapter<CityAdapter.ItemHolder> {

    Context context;
    /**
     * Screen width in pixels, applied to every row so each row fills the width.
     */
    int width;
    List<City> list;


    AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Text of the top row; empty until setGps is called.
     */
    String gps;

    final int HEADER = 0;
    final int ITEM = 1;


    public void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public CityAdapter(Context context,List<City> list){
        this.context = context;
        this.list = list;
        this.gps = "";
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            width = wm.getDefaultDisplay().getWidth();
        }
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       if(viewType==HEADER){
           // Inflated without a parent, so the layout params are set by hand on the next line.
           View v = LayoutInflater.from(context).inflate(R.layout.item_cityheader,null);
           v.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
           return new ItemHolder(v,viewType);

       }else{
           View v = LayoutInflater.from(context).inflate(R.layout.item_city,null);
           v.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
           return new ItemHolder(v,viewType);
       }

    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

           if(position==0){
               // -1 tells the click listener this is the located-city row.
               holder.position = -1;
               holder.tv_city.setText(gps);
           }else{
           int mPosition = position-1;
               holder.position = mPosition;
               // The letter heading shows only on a group's first city: index 0, or a letter
               // differing from the previous city's. E.g. letters A, A, B show headings at indices
               // 0 and 2.
               if(mPosition>0&&list.get(mPosition-1).getLetter().equals(list.get(mPosition).getLetter())){
                   holder.l_letter.setVisibility(View.GONE);
               }else{
                   holder.l_letter.setVisibility(View.VISIBLE);
               }
               holder.tv_letter.setText(list.get(mPosition).getLetter());
               holder.tv_city.setText(list.get(mPosition).getCity());

       }
    }

    public  void setGps(String city){
        gps = city;
        // Redraws only the top row.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // +1 for the top row, so the count is 1 even with an empty list.
        return list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return HEADER;
        }else{
            return ITEM;
        }
    }



    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv_letter,tv_city;
        LinearLayout l_letter;
        /**
         * Set on each bind, so it follows the row as the holder is recycled.
         */
        int position;

        public ItemHolder(View itemView,int viewtype) {
            super(itemView);
            if(viewtype==HEADER){
                tv_city = itemView.findViewById(R.id.tv_city);
                itemView.setOnClickListener(this);
            }else{
                l_letter = itemView.findViewById(R.id.l_letter);
                tv_letter = itemView.findViewById(R.id.tv_letter);
                tv_city = itemView.findViewById(R.id.tv_city);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Passes a null AdapterView and the list index as both position and id.
                mOnItemClickListener.onItemClick(null, v, position, position);
            }
        }

    }
}
