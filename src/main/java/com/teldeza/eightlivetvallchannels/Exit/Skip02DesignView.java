/*
 * Builds a view that lists promoted apps in a three-column grid for an activity to embed.
 * SkipDesignInit inflates the layout, wires the skip image to the listener and merges the
 * CommonArray lists into one local list. Cross_platform_data goes first in stored order, followed
 * by allHotAppDataBens and Accountwise_App, each shuffled in place. TrendingThemeAdapter renders
 * that list: it picks one of six button backgrounds by position, chooses an image URL by file
 * extension, and passes a tapped item's package name to CommonArray.getApp.
 */
package com.teldeza.eightlivetvallchannels.Exit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeza.eightlivetvallchannels.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class Skip02DesignView {
    Activity activity;
    int width;
    private OnSkipListener mOnSkipListener;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    ImageView txtSkip;


    RecyclerView recyclerView_Trending;

    /**
     * Reads the CommonArray lists with size(), so they must already exist. The shuffles reorder
     * those shared lists for every other reader too. With no items the grid is simply empty.
     */
    public View SkipDesignInit(AppCompatActivity activity) {
        this.activity = activity;
        View view;

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Inflated without a parent, so the root's layout params only take effect once the caller
        // adds the view to a container.
        view = inflater.inflate(R.layout.skip_02_design, null, false);

        width = activity.getWindowManager().getDefaultDisplay().getWidth();
        txtSkip = view.findViewById(R.id.txtSkip);
        recyclerView_Trending = view.findViewById(R.id.recyclerView_Trending);


        allHotAppDataBens = new ArrayList<>();


        // initListener uses txtSkip, so it has to run after the findViewById calls above.
        initListener();
        if (CommonArray.Cross_platform_data.size() != 0) {
            this.allHotAppDataBens.addAll(CommonArray.Cross_platform_data);
        }
        if (CommonArray.allHotAppDataBens.size() != 0) {
            Collections.shuffle(CommonArray.allHotAppDataBens);
            this.allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        }
        if (CommonArray.Accountwise_App.size() != 0) {
            Collections.shuffle(CommonArray.Accountwise_App);
            this.allHotAppDataBens.addAll(CommonArray.Accountwise_App);
        }

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.activity, R.anim.layout_animation_fall_down);
        // Three columns: for example, 8 items fill two full rows and two cells of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

        recyclerView_Trending.setLayoutManager(gridLayoutManager);
        // The adapter keeps this same list object, not a copy.
        TrendingThemeAdapter trendingThemeAdapter = new TrendingThemeAdapter(this.allHotAppDataBens, this.activity);

        recyclerView_Trending.setLayoutAnimation(controller);
        recyclerView_Trending.setAdapter(trendingThemeAdapter);

        return view;
    }

    /**
     * Can be called before or after SkipDesignInit, because the click handler reads
     * mOnSkipListener only when the skip image is tapped; returns this for chaining.
     */
    public Skip02DesignView setOnSkipClickListener(OnSkipListener onSkipListener) {
        mOnSkipListener = onSkipListener;
        return this;
    }

    private void initListener() {
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSkipListener != null) {
                    mOnSkipListener.onClick();
                }
            }
        });
    }

    /**
     * Called when the skip image is tapped, and only if a listener was set.
     */
    public interface OnSkipListener {
        void onClick();
    }

    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {

        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            this.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        /**
         * Clears any layout animation left on a row leaving the screen, so it does not carry over
         * when the holder is reused.
         */
        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();


        }

        @Override
        public TrendingThemeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itema, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(TrendingThemeAdapter.MyViewHolder holder, int position) {
            try {

                // Marquee scrolling of the name runs only while the view is selected.
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppName.setSelected(true);
                // The install label cycles through six backgrounds: position 7 gives 7 % 6 = 1 and
                // so livetv2, the same as position 1.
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
                // Image choice: PrimaryLogos if it ends in .png, .jpg or .webp, otherwise Icon if
                // it does, otherwise Logo with no check. For example, PrimaryLogos "a.gif" with
                // Icon "b.webp" loads the Icon.
                if (!arrayList.get(position).getPrimaryLogos().endsWith(".png")
                        && !arrayList.get(position).getPrimaryLogos().endsWith(".jpg")
                        && !arrayList.get(position).getPrimaryLogos().endsWith(".webp")) {
                    if (!arrayList.get(position).getIcon().endsWith(".png")
                            && !arrayList.get(position).getIcon().endsWith(".jpg")
                            && !arrayList.get(position).getIcon().endsWith(".webp")) {
                        Glide.with(this.context).asBitmap().load(arrayList.get(position).getLogo()).into(holder.ImgPopularTheme);

                    } else {
                        Glide.with(this.context).load(arrayList.get(position).getIcon()).into(holder.ImgPopularTheme);

                    }

                } else {

                    Glide.with(this.context).asBitmap().load(arrayList.get(position).getPrimaryLogos()).into(holder.ImgPopularTheme);

                }

                holder.txtAppName.setText(arrayList.get(position).getAppName());

                // The handler uses the position passed to this bind call.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });
            } catch (Exception e) {
                // Any exception, such as a null logo field, is printed, and the rest of this row's
                // binding is skipped.
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Looks up the row's views once, so binding does not search the view tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ImgPopularTheme;
            TextView tv_install, txtAppName;


            LinearLayout LL_Main;


            public MyViewHolder(View itemView) {
                super(itemView);
                ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                tv_install = itemView.findViewById(R.id.tv_install);

                LL_Main = itemView.findViewById(R.id.LL_Main);


            }
        }
    }


}
