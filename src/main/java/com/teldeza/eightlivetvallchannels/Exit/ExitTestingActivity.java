/*
 * Shows the exit screen: a three-column grid of promoted apps and an exit dialog with more, no and
 * yes buttons. onCreate triggers an interstitial, wires the buttons, then concatenates the three
 * shared CommonArray lists into one list that the nested adapter binds. Each tile picks a
 * background by its position, loads the first usable image field through Glide and opens the app's
 * store page on tap. Back only reveals the dialog, and each button starts another activity and
 * finishes this one.
 */
package com.teldeza.eightlivetvallchannels.Exit;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeza.eightlivetvallchannels.AdsFlowWise.AllIntertitial;
import com.teldeza.eightlivetvallchannels.MainActivity;
import com.teldeza.eightlivetvallchannels.MoreAppActivity;
import com.teldeza.eightlivetvallchannels.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class ExitTestingActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout exit_dialog;
    TextView exit_no;
    TextView exit_yes;
    Context mContext;
    RecyclerView recyclerView_Trending;
    RelativeLayout exit_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_testing_activity);
        // Calls load and then show on AllIntertitial in that order, before any views are bound.
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        width = getWindowManager().getDefaultDisplay().getWidth();
        // bindView must run after setContentView, because its findViewById calls need the inflated
        // layout.
        bindView();
        recyclerView_Trending = findViewById(R.id.recyclerView_Trending);
        allHotAppDataBens = new ArrayList<>();
        // Cross-platform entries go first, in their stored order. The other two lists are shuffled
        // in place before being appended, so the shared static lists keep the new order for later
        // readers as well. For example, sizes 2, 3 and 1 give six tiles: the two fixed ones, then
        // three and one in random order.
        if (CommonArray.Cross_platform_data.size() != 0) {
            allHotAppDataBens.addAll(CommonArray.Cross_platform_data);
        }

        if (CommonArray.allHotAppDataBens.size() != 0) {
            Collections.shuffle(CommonArray.allHotAppDataBens);
            allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        }

        if (CommonArray.Accountwise_App.size() != 0) {
            Collections.shuffle(CommonArray.Accountwise_App);
            allHotAppDataBens.addAll(CommonArray.Accountwise_App);
        }

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_fall_down);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView_Trending.setLayoutManager(gridLayoutManager);
        // The adapter keeps this same list reference rather than a copy.
        TrendingThemeAdapter trendingThemeAdapter = new TrendingThemeAdapter(allHotAppDataBens, mContext);
        recyclerView_Trending.setLayoutAnimation(controller);
        recyclerView_Trending.setAdapter(trendingThemeAdapter);
    }

    int width;

    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    private void bindView() {
        exit_dialog = findViewById(R.id.exit_dialog);
        exit_no = findViewById(R.id.exit_no);
        exit_yes = findViewById(R.id.exit_yes);
        exit_more = findViewById(R.id.exit_more);
        // setSelected on a ViewGroup also passes the state to its children, so any selector or
        // marquee inside reacts to it.
        exit_dialog.setSelected(true);
        exit_no.setOnClickListener(this);
        exit_yes.setOnClickListener(this);
        exit_more.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {

        if (exit_dialog.getVisibility() == View.GONE) {
            exit_dialog.setVisibility(View.VISIBLE);
            exit_dialog.setAnimation(AnimationUtils.loadAnimation(ExitTestingActivity.this, R.anim.slide_down));
        }
    }

    @Override
    public void onClick(View view) {
        // Each path finishes this activity after starting the next one, so it does not stay on the
        // back stack.
        switch (view.getId()) {
            case R.id.exit_more:
                startActivity(new Intent(ExitTestingActivity.this, MoreAppActivity.class));
                finish();
                break;
            case R.id.exit_no:
                startActivity(new Intent(ExitTestingActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.exit_yes:
                startActivity(new Intent(ExitTestingActivity.this, ThankyouActivity.class));
                finish();
                break;
        }
    }

    /**
     * Binds the combined list to grid tiles. The context must be an Activity, because the
     * constructor casts it to read the display width.
     */
    public static class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {
        Context context;
        ArrayList<AllHotAppDataBens> arrayList;
        int width;


        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> allHotAppDataBens, Context mcontext) {
            this.arrayList = allHotAppDataBens;
            this.context = mcontext;
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itema, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {

                // Marquee scrolling runs only while the TextView is selected, so both lines are
                // needed.
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.txtAppName.setSelected(true);


                // The install label cycles through six backgrounds by position, e.g. position 7
                // gives 7 % 6 = 1 and livetv2.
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

                // Image source order: PrimaryLogos when it ends in .png or .jpg, else Icon under
                // the same test, else Logo with no test. A null PrimaryLogos or Icon throws here,
                // and the catch below logs it, so that tile's name and click listener are never
                // set.
                if (arrayList.get(position).getPrimaryLogos().endsWith(".png") || arrayList.get(position).getPrimaryLogos().endsWith(".jpg")) {
                    Glide.with(context).asBitmap().load(arrayList.get(position).getPrimaryLogos()).into(holder.ImgPopularTheme);
                } else if (arrayList.get(position).getIcon().endsWith(".png") || arrayList.get(position).getIcon().endsWith(".jpg")) {
                    Glide.with(context).load(arrayList.get(position).getIcon()).into(holder.ImgPopularTheme);
                } else {
                    Glide.with(context).asBitmap().load(arrayList.get(position).getLogo()).into(holder.ImgPopularTheme);
                }
                holder.txtAppName.setText(arrayList.get(position).getAppName());

                // Tapping the tile opens the store page for that entry's package through
                // CommonArray.getApp.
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
            return arrayList.size();
        }

        /**
         * Looks up the tile's four views once per inflated item, so binding does not search the
         * view hierarchy again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ImgPopularTheme;
            TextView txtAppName;
            LinearLayout LL_Main;
            TextView tv_install;

            public MyViewHolder(View view) {
                super(view);
                ImgPopularTheme = view.findViewById(R.id.ImgPopularTheme);
                txtAppName = view.findViewById(R.id.txtAppName);
                LL_Main = view.findViewById(R.id.LL_Main);
                tv_install = view.findViewById(R.id.tv_install);


            }
        }
    }
}
