/*
 * Shows one of three report layouts, chosen by the int argument "report_type". Values 1, 2 and 3
 * show more sections in turn, and each sets its own scene text. The "view report" text opens
 * SampleHtmlActivity with the same value. Views are bound with ButterKnife in onCreateView and
 * unbound in onDestroyView, and setupReportType uses those bound fields.
 */
package com.lannevik.isme.ui.sample;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevik.isme.R;
import com.lannevik.isme.base.BaseFragment;

public class ReportSampleFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so it is non-null only while the view
     * exists.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_view_report)
    TextView tvViewReport;
    @BindView(R.id.linear_card_all)
    LinearLayout linearCardAll;
    @BindView(R.id.linear_person_all)
    LinearLayout linearPersonAll;
    @BindView(R.id.linear_num_all)
    LinearLayout linearNumAll;
    @BindView(R.id.linear_jrxw)
    LinearLayout linear_jrxw;
    @BindView(R.id.linear_jyxw)
    LinearLayout linear_jyxw;
    @BindView(R.id.linear_fxjs)
    LinearLayout linear_fxjs;
    @BindView(R.id.divider_1)
    ImageView divider_1;
    @BindView(R.id.divider_2)
    ImageView divider_2;
    @BindView(R.id.tv_scene)
    TextView tv_scene;

    /**
     * Kept in a field so the click listener reads the type that setupReportType stored.
     */
    private int reportType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_sample;
    }

    @Override
    protected void initViews() {
        setupReportType();
    }

    @Override
    protected void onViewRestored() {

    }

    private void setupReportType() {
        // Needs non-null arguments. A missing key yields 0, which matches no case, so the layout's
        // own visibility and scene text remain and 0 is passed on when the text is clicked.
        reportType = getArguments().getInt("report_type");
        switch (reportType) {
            case 1:
                // Type 1 shows only the card section. divider_1 is not set here and keeps whatever
                // state the layout gives it.
                linearCardAll.setVisibility(View.VISIBLE);
                linearPersonAll.setVisibility(View.GONE);
                linearNumAll.setVisibility(View.GONE);
                linear_jrxw.setVisibility(View.GONE);
                linear_jyxw.setVisibility(View.GONE);
                linear_fxjs.setVisibility(View.GONE);
                divider_2.setVisibility(View.GONE);
                tv_scene.setText(R.string.sence1);
                break;
            case 2:
                // Type 2 adds the person, number and jrxw sections and hides divider_1.
                linearCardAll.setVisibility(View.VISIBLE);
                linearPersonAll.setVisibility(View.VISIBLE);
                linearNumAll.setVisibility(View.VISIBLE);
                linear_jrxw.setVisibility(View.VISIBLE);
                linear_jyxw.setVisibility(View.GONE);
                linear_fxjs.setVisibility(View.GONE);
                divider_1.setVisibility(View.GONE);
                divider_2.setVisibility(View.VISIBLE);
                tv_scene.setText(R.string.sence2);
                break;
            case 3:
                // Type 3 shows every section and both dividers.
                linearCardAll.setVisibility(View.VISIBLE);
                linearPersonAll.setVisibility(View.VISIBLE);
                linearNumAll.setVisibility(View.VISIBLE);
                linear_jrxw.setVisibility(View.VISIBLE);
                linear_jyxw.setVisibility(View.VISIBLE);
                linear_fxjs.setVisibility(View.VISIBLE);
                divider_1.setVisibility(View.VISIBLE);
                divider_2.setVisibility(View.VISIBLE);
                tv_scene.setText(R.string.sence3);
                break;
        }

        tvViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SampleHtmlActivity.class);

                // SampleHtmlActivity chooses its page from this value, and its cases 1 to 3 match
                // the types handled above.
                intent.putExtra(SampleHtmlActivity.EXTRA_TYPE, reportType);
                startActivity(intent);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by super, so the bound fields are valid only after this
        // call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the parent's teardown so the fragment does not keep
        // the destroyed views.
        unbinder.unbind();

    }
}
