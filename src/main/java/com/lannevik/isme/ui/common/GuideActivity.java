/*
 * First-run guide: a full-screen ViewPager shows three inflated pages, while the page0 to page2
 * images mark the current position. onPageSelected swaps selected and unselected images and
 * compares against currentPage to choose a slide direction. The skip button on the third page
 * opens LoginActivity, finishes the guide and stores is_use_guide as true in preferences.
 * startbutton instead opens MainActivity.
 */
package com.lannevik.isme.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.lannevik.isme.R;
import com.lannevik.isme.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ImageView page0;
    private ImageView page1;
    private ImageView page2;
    private Button btn_guide_skip;
    /**
     * This holds the last selected page. onPageSelected reads it before overwriting it, which is
     * how the direction of a move is found.
     */
    private int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //隐藏状态栏
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //获得窗口对象
        Window myWindow = this.getWindow();
        //设置Flag标识
        myWindow.setFlags(flag, flag);
        // The fullscreen window flag is applied before the content view is set.
        setContentView(R.layout.activity_guide);

        viewPager = findViewById(R.id.viewpager);
        // This activity is its own page listener, so onPageSelected runs on every page change.
        viewPager.setOnPageChangeListener(this);

        page0 = findViewById(R.id.page0);
        page1 = findViewById(R.id.page1);
        page2 = findViewById(R.id.page2);

        LayoutInflater inflater = LayoutInflater.from(this);
        // A null parent is used because instantiateItem adds these views to the ViewPager itself.
        View view1 = inflater.inflate(R.layout.guide_page1, null);
        View view2 = inflater.inflate(R.layout.guide_page2, null);
        View view3 = inflater.inflate(R.layout.guide_page3, null);

        // The skip button is only in the third page's layout, so it is reachable only after
        // swiping to the end.
        btn_guide_skip = view3.findViewById(R.id.btn_guide_skip);
        btn_guide_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到登录页面
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                // finish only schedules the close, so this preference write still runs after it.
                PreferencesUtils.putBoolean(GuideActivity.this, "is_use_guide", true);
            }
        });
        // pages and titles are parallel lists indexed by position. getCount follows pages, so
        // titles needs at least as many entries.
        final List<View> pages = new ArrayList<View>();
        pages.add(view1);
        pages.add(view2);
        pages.add(view3);

        final List<String> titles = new ArrayList<String>();
        titles.add("①");
        titles.add("②");
        titles.add("③");

        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page View itself as the key, so an identity check
                // matches it.
                return view == object;
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public void destroyItem(View container, int position,
                                    Object object) {
                ((ViewPager) container).removeView(pages.get(position));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pages.get(position));
                // The same prebuilt view objects are added and removed each time rather than
                // recreated. destroyItem takes them out of the container again.
                return pages.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Opens MainActivity and finishes the guide, writing no preference, unlike the skip button.
     */
    public void startbutton(View v) {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // This stays null unless the move is exactly one page. For example, going from page 1 to
        // page 0 gives currentPage == arg0 + 1 and a slide from x=20 to x=0, 20 px per page.
        Animation animation = null;
        switch (arg0) {
            case 0:
                page0.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_selected));
                page1.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_unselect));
                if (currentPage == arg0 + 1) {
                    animation = new TranslateAnimation(20 * (arg0 + 1), arg0 * 20, 0,
                            0);
                }
                break;
            case 1:
                page1.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_selected));
                page0.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_unselect));
                // Page 1 resets both neighbours because a single step can reach it from either
                // side.
                page2.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_unselect));
                if (currentPage == arg0 - 1) {
                    animation = new TranslateAnimation(20 * (arg0 - 1), arg0 * 20, 0,
                            0);
                }
                if (currentPage == arg0 + 1) {
                    animation = new TranslateAnimation(20 * (arg0 + 1), arg0 * 20, 0,
                            0);
                }
                break;

            case 2:
                page2.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_selected));
                page1.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_unselect));
                if (currentPage == arg0 - 1) {
                    animation = new TranslateAnimation(20 * (arg0 - 1), arg0 * 20, 0,
                            0);
                }
                if (currentPage == arg0 + 1) {
                    animation = new TranslateAnimation(20 * (arg0 + 1), arg0 * 20, 0,
                            0);
                }
                break;
            case 3:
                page2.setImageDrawable(getResources().getDrawable(
                        R.mipmap.guide_unselect));
                if (currentPage == arg0 - 1) {
                    animation = new TranslateAnimation(20 * (arg0 - 1), arg0 * 20, 0,
                            0);
                }
                break;
        }
        // currentPage is updated only after the checks above, which compare against the previous
        // page. A jump over a page builds no slide.
        currentPage = arg0;
        // The slide is set to keep its final offset (fillAfter) and to last 300 ms.
        if (animation != null) {
            animation.setFillAfter(true);
            animation.setDuration(300);
        }
    }

}
