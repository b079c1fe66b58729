/*
 * Binds concert items to pager pages: each page inflates a container layout, loads the poster with
 * Glide, and fills name, location, date and time from one item. The list is held by reference, so
 * getItemCount follows the caller's list object, and a caller that swaps in a new list object
 * needs a new adapter. A tap on a poster goes to the registered OnItemClickListener with the item
 * and its position. Each bind also writes the bound item into the shared GlobalData concert-item
 * slot.
 */
package kr.co.evvavel.ianchanlightstick.Concert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkConcertItemDataModel;
import kr.co.evvavel.ianchanlightstick.R;

// Recycler View 에 들어가는 어댑터
public class ConcertItemListAdapter extends RecyclerView.Adapter<ConcertItemListAdapter.ViewHolder> {
    private Context mContext;
    private List<AppNetworkConcertItemDataModel> appNetworkConcertItemDataModelList;
    GlobalData globalData = GlobalData.getInstance();
    /**
     * Starts null. A poster tap calls it directly, so setOnItemClickListener must be called before
     * pages can be tapped.
     */
    public OnItemClickListener mOnItemClickListener = null;
    MultiTransformation posterTransformation = new MultiTransformation(new FitCenter(), new RoundedCorners(30));

    /**
     * Implementers get poster taps with the bound item and its position. The other three methods
     * match adapter signatures and must be implemented too, but this adapter only ever calls
     * onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, AppNetworkConcertItemDataModel data, int position);

        ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        void onBindViewHolder(@NonNull ViewHolder holder, int position);

        int getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the caller's list without copying it. Items added to that same object show up once
     * the pager is told the data changed.
     */
    public ConcertItemListAdapter(Context mContext, ArrayList<AppNetworkConcertItemDataModel> appNetworkConcertItemDataModelList) {
        this.mContext = mContext;
        this.appNetworkConcertItemDataModelList = appNetworkConcertItemDataModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_concertlist_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The item and the position are captured by the click listener below, so a tap reports the
        // item that was bound to this holder.
        final AppNetworkConcertItemDataModel appNetworkConcertItemDataModel = appNetworkConcertItemDataModelList.get(position);

        holder.setLocationData(appNetworkConcertItemDataModelList.get(position));

        // Only the item reaches GlobalData here. The size and position arguments are passed but
        // not used by this method.
        holder.setConcertListBackgroundImage(appNetworkConcertItemDataModelList.get(position), appNetworkConcertItemDataModelList.size(), position);
        holder.iv_img_concertList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, appNetworkConcertItemDataModel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appNetworkConcertItemDataModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img_concertList;
        private ImageView[] dots;
        private int dotsCount;
        private TextView tv_concert_info_time, tv_concert_info_city, tv_concert_info_location,
                tv_concert_date, tv_concert_time, tv_concertitem_location1, tv_concertitem_location2, tv_concertitem_day;
        Context context;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_img_concertList = itemView.findViewById(R.id.iv_concert_poster);
            tv_concertitem_location1 = itemView.findViewById(R.id.tv_concertitem_location1);
            tv_concertitem_location2 = itemView.findViewById(R.id.tv_concertitem_location2);
            tv_concert_date = itemView.findViewById(R.id.tv_concert_date);
            tv_concert_time = itemView.findViewById(R.id.tv_concert_time);
            context = itemView.getContext();
        }

        void setConcertListBackgroundImage(AppNetworkConcertItemDataModel appNetworkConcertItemDataModel, int dotsCount, int dots_position) {
            // Each bind overwrites the shared concert-item slot. With pages bound ahead of time,
            // the slot can hold a neighbouring concert rather than the visible one.
            globalData.setConcertItemDataModel(appNetworkConcertItemDataModel);
        }

        void setSliderDotsPanel(AppNetworkConcertItemDataModel appNetworkConcertItemDataModel, int dotsCount, int position) {
            globalData.setConcertItemDataModel(appNetworkConcertItemDataModel);
            this.dotsCount = dotsCount;
            dots = new ImageView[this.dotsCount];
            for (int i = 0; i < this.dotsCount; i++) {
                dots[i] = new ImageView(context);
                dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_active_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
            }

            for (int i = 0; i < this.dotsCount; i++) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_active_dot));
            }
            dots[position].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.active_dot));
        }

        void setLocationData(AppNetworkConcertItemDataModel appNetworkConcertItemDataModel) {
            // thumbnail(0.5f) shows a half-size version of the same poster first, then the full
            // image replaces it in iv_img_concertList.
            Glide.with(mContext)
                    .load(appNetworkConcertItemDataModel.getApp_image_poster1_url())
                    .thumbnail(0.5f)
                    .into(iv_img_concertList);

            tv_concertitem_location1.setText(appNetworkConcertItemDataModel.getConcert_name());

            tv_concertitem_location2.setText(appNetworkConcertItemDataModel.getConcert_location());

            // Shows characters 5–9 of concert_date, the month-day part after a four-digit year and
            // separator. The time text takes characters 16–20, so the string must be at least 21
            // characters long.
            tv_concert_date.setText(appNetworkConcertItemDataModel.getConcert_date().substring(5, 10));
            tv_concert_time.setText(appNetworkConcertItemDataModel.getConcert_date().substring(16, 21));
        }
    }
}
