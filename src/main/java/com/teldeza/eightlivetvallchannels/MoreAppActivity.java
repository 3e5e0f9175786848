/*
 * Shows a three-column grid of promoted apps built from three shared CommonArray lists. The
 * cross-platform entries come first in their stored order, then the hot-app list and then the
 * account-wise list, each shuffled in place before it is appended. Opening the screen loads and
 * shows an interstitial, and Back always goes to MainActivity rather than to the previous screen.
 * The nested adapter binds one entry per cell: it cycles six install-button backgrounds by
 * position, picks an image source from the entry's URLs, and opens the entry's package through
 * CommonArray.getApp on tap.
 */
package com.teldeza.eightlivetvallchannels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;
import com.teldeza.eightlivetvallchannels.Exit.AllHotAppDataBens;
import com.teldeza.eightlivetvallchannels.Exit.CommonArray;
import com.teldeza.eightlivetvallchannels.Exit.ExitTestingActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class MoreAppActivity extends AppCompatActivity {
    Context mContext;
    int width;
    RecyclerView recyclerView_Trending;
    /**
     * Owned by this screen and filled once in onCreate, but it holds references to the same entry
     * objects as the CommonArray lists.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        width = getWindowManager().getDefaultDisplay().getWidth();

        recyclerView_Trending = findViewById(R.id.recyclerView_Trending);
        allHotAppDataBens=new ArrayList<>();
        // Each size check only skips work, since appending an empty list would add nothing; the
        // order of the three blocks fixes the order of the grid.
        if (CommonArray.Cross_platform_data.size() != 0) {
            allHotAppDataBens.addAll(CommonArray.Cross_platform_data);
        }
        if (CommonArray.allHotAppDataBens.size() != 0) {
            // The shuffle reorders the shared static list itself, not a copy, so any other screen
            // that reads CommonArray.allHotAppDataBens afterwards sees the new order too.
            Collections.shuffle(CommonArray.allHotAppDataBens);
            allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        }

        if (CommonArray.Accountwise_App.size() != 0) {
            Collections.shuffle(CommonArray.Accountwise_App);
            allHotAppDataBens.addAll(CommonArray.Accountwise_App);
        }

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext,
                R.anim.layout_animation_fall_down);
        // The span count of 3 makes position 4 land in row 1, column 1 (both counted from 0).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView_Trending.setLayoutManager(gridLayoutManager);
        // The grid is bound with ExitTestingActivity's adapter class, built from the merged list
        // and this activity as context.
        ExitTestingActivity.TrendingThemeAdapter trendingThemeAdapter = new ExitTestingActivity.TrendingThemeAdapter( allHotAppDataBens, mContext);
        // The layout animation is set before the adapter so the first layout of the rows plays the
        // fall-down effect.
        recyclerView_Trending.setLayoutAnimation(controller);
        recyclerView_Trending.setAdapter(trendingThemeAdapter);

    }

    @Override
    public void onBackPressed() {
        // Starting MainActivity and then finishing means Back never returns to whatever screen
        // opened this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {

        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        /**
         * The context is cast to Activity to read the display width, so the adapter must be
         * created with an Activity, or the constructor throws ClassCastException.
         */
        public TrendingThemeAdapter( ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running item animation when a cell scrolls off, so a recycled view does
            // not resume it when it is bound again.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_d02_adapter, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {
                // The marquee only scrolls while the view is selected, which is why
                // setSelected(true) follows.
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppName.setSelected(true);

                // The background repeats every six cells and depends only on position: for
                // example, position 7 gives 7 % 6 = 1 and livetv2, and position 12 gives 0 and
                // livetv1.
                if (position % 6 == 0) {
                    holder.tv_install.setBackground(context.getResources().getDrawable(R.drawable.livetv1));
                } else if (position % 6 == 1) {
                    holder.tv_install.setBackground(context.getResources().getDrawable(R.drawable.livetv2));
                } else if (position % 6 == 2) {
                    holder.tv_install.setBackground(context.getResources().getDrawable(R.drawable.livetv3));
                } else if (position % 6 == 3) {
                    holder.tv_install.setBackground(context.getResources().getDrawable(R.drawable.livetv4));
                } else if (position % 6 == 4) {
                    holder.tv_install.setBackground(context.getResources().getDrawable(R.drawable.livetv5));
                } else if (position % 6 == 5) {
                    holder.tv_install.setBackground(context.getResources().getDrawable(R.drawable.livetv6));
                }

                // The image source is chosen by extension. The primary logo wins if it ends in
                // .png or .jpg; otherwise the icon is used if it does; otherwise the plain logo is
                // loaded whatever its form. For example, a primary logo "a.webp" with an icon
                // "b.png" loads the icon. A null URL throws here, and the catch leaves the rest of
                // the row unbound.
                if (arrayList.get(position).getPrimaryLogos().endsWith(".png") || arrayList.get(position).getPrimaryLogos().endsWith(".jpg")) {
                    Glide.with(context).asBitmap().load(arrayList.get(position).getPrimaryLogos()).into(holder.ImgPopularTheme);
                } else if (arrayList.get(position).getIcon().endsWith(".png") || arrayList.get(position).getIcon().endsWith(".jpg")) {
                    Glide.with(context).load(arrayList.get(position).getIcon()).into(holder.ImgPopularTheme);
                } else {
                    Glide.with(context).asBitmap().load(arrayList.get(position).getLogo()).into(holder.ImgPopularTheme);
                }

                holder.txtAppName.setText(arrayList.get(position).getAppName());
                // The listener captures the position passed at bind time and looks the entry up
                // again in arrayList when it is tapped.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        @Override
        public int getItemCount() {
            // The cell count is read live from the list passed in.
            return arrayList.size();
        }
        /**
         * Looks up the four child views of exit_d02_adapter once per holder, so binding does not
         * search the layout again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ImgPopularTheme;
            TextView txtAppName;
            LinearLayout LL_Main;
            TextView tv_install;

            public MyViewHolder(View itemView) {
                super(itemView);
                ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                LL_Main = itemView.findViewById(R.id.LL_Main);
                tv_install = itemView.findViewById(R.id.tv_install);
            }
        }
    }
}
