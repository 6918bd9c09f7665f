/*
 * Shows one lawyer's profile details, read from a serialized LawyerDetailBean passed in the
 * launching intent. onCreate sets the layout, binds the views, fills the title and the text fields
 * from the bean, and collapses the profile description to three lines. onViewClicked handles two
 * controls. The back control closes the screen. The description toggle switches the description
 * between three lines and its full length, and swaps the label and arrow to match.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

public class LawyerResumeActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details_desc)
    TextView tvDetailsDesc;
    @BindView(R.id.descClickListener)
    LinearLayout descClickListener;
    @BindView(R.id.details_desc_tv)
    TextView detailsDescTv;
    @BindView(R.id.details_desc_iv)
    ImageView detailsDescIv;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_lawyer)
    TextView tvLawyer;
    @BindView(R.id.license_no)
    TextView licenseNo;
    @BindView(R.id.good_at_lawsuits)
    TextView goodAtLawsuits;
    @BindView(R.id.address_info)
    TextView addressInfo;
    /**
     * Set once in onCreate from the intent and read only there.
     */
    private LawyerDetailBean lawyerDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_resume);
        // Binding must follow setContentView so the views exist, and must come before any field
        // access below.
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(getString(R.string.detailed_records));
        // The intent must carry this bean under this key, because the bean is dereferenced below
        // without a null check.
        lawyerDetailBean = (LawyerDetailBean) getIntent().getSerializableExtra("EXTRA_SERIALIZABLE");
        // Starts collapsed. The value 3 is also the marker that onViewClicked uses to tell the
        // collapsed state from the expanded one.
        tvDetailsDesc.setMaxLines(3);
        descClickListener.setVisibility(View.VISIBLE);
        tvDetailsDesc.setText(lawyerDetailBean.getLawyer_profile());
        realName.setText(lawyerDetailBean.getReal_name());
        email.setText(lawyerDetailBean.getEmail());
        tvSex.setText(lawyerDetailBean.getSex());
        tvNation.setText(lawyerDetailBean.getNation());
        tvUniversity.setText(lawyerDetailBean.getGraduate_school());
        tvLawyer.setText(getString(R.string.lawyer));
        licenseNo.setText(lawyerDetailBean.getLicense_no());
        goodAtLawsuits.setText(lawyerDetailBean.getGood_at_lawsuits());
        addressInfo.setText(lawyerDetailBean.getAddress_info());
    }

    @OnClick({R.id.ll_back, R.id.descClickListener})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back control and the description toggle share this handler, and it tells them
            // apart by view id.
            case R.id.ll_back:
                finish();
                break;
            case R.id.descClickListener:
                // The collapsed state is read from the max-lines value itself rather than from a
                // separate flag.
                if (tvDetailsDesc.getMaxLines() == 3) {
                    // Expanding raises the limit to the laid-out line count, and the label and
                    // arrow switch to their collapse form.
                    tvDetailsDesc.setMaxLines(tvDetailsDesc.getLineCount());
                    detailsDescTv.setText(R.string.pack_up);
                    detailsDescIv.setImageResource(R.mipmap.arrow_up);
                } else {
                    tvDetailsDesc.setMaxLines(3);
                    detailsDescTv.setText(R.string.an);
                    detailsDescIv.setImageResource(R.mipmap.arrow_down);
                }
                break;
        }
    }
}
