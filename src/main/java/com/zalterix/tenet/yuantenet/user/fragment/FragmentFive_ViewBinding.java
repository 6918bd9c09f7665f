/*
 * Connects the views of FragmentFive's layout to its fields and its click handler, and undoes that
 * connection. The constructor looks up each required view in the source view and fails if an id is
 * missing or has the wrong type. It assigns the widget fields and routes clicks from fifteen views
 * to the single onViewClicked(View) method, which tells them apart by the clicked view. unbind
 * clears the fields and listeners and may be called only once per binding.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class FragmentFive_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check at the start of unbind relies on it.
     */
    private FragmentFive target;
    /**
     * Each *View field keeps a clickable view so unbind can remove its listener. ivHead and tvName
     * are also stored on the fragment, while the rest exist only here.
     */
    private View ivHeadView;
    private View tvNameView;
    private View ivZingView;
    private View llNeedSignView;
    private View llDraftsView;
    private View llOppositeSignView;
    private View llLegalLettersView;
    private View llContractTemplateView;
    private View llEnterpriseView;
    private View llChangePasswordView;
    private View llFeedbackView;
    private View llUnbindWechatView;
    private View llVersionView;
    private View tvLogoutView;
    private View llWriteOffView;

    /**
     * Must run after the fragment's layout is inflated, with source as its root. Every lookup
     * throws when its id is absent, so a layout missing any of these ids fails here and not at
     * first use.
     */
    public FragmentFive_ViewBinding(final FragmentFive target, View source) {
        this.target = target;

        // Holder reused for each view that receives a click listener.
        View view;
        // The description string only appears in the error raised when the id is missing.
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it to the field.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        // ButterKnife's debouncing listener ignores further clicks until the re-enable step it
        // posts after a click has run on the main thread. This blocks rapid double taps across all
        // such views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Like ivHead, tvName is both a fragment field and a click target sharing the same
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are bound to fields with a type check but given no listener.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        target.tvNeedSignCount = Utils.findRequiredViewAsType(source, R.id.tv_need_sign_count, "field 'tvNeedSignCount'", TextView.class);
        target.tvDraftsCount = Utils.findRequiredViewAsType(source, R.id.tv_drafts_count, "field 'tvDraftsCount'", TextView.class);
        target.tvOppositeCount = Utils.findRequiredViewAsType(source, R.id.tv_opposite_count, "field 'tvOppositeCount'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.llAccount = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
        // Bound for clicks only; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_zing, "method 'onViewClicked'");
        ivZingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This row and the rows below differ only by id. onViewClicked receives the clicked view
        // and branches on its id, so adding a row means adding a case there.
        view = Utils.findRequiredView(source, R.id.ll_need_sign, "method 'onViewClicked'");
        llNeedSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_drafts, "method 'onViewClicked'");
        llDraftsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_opposite_sign, "method 'onViewClicked'");
        llOppositeSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_legal_letters, "method 'onViewClicked'");
        llLegalLettersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract_template, "method 'onViewClicked'");
        llContractTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enterprise, "method 'onViewClicked'");
        llEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
        llChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unbind_wechat, "method 'onViewClicked'");
        llUnbindWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
        llVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_logout and ll_write_off use the same handler and debouncing as the other entries.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_write_off, "method 'onViewClicked'");
        llWriteOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentFive target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the bound views.
        target.actionBar = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvCertification = null;
        target.tvNeedSignCount = null;
        target.tvDraftsCount = null;
        target.tvOppositeCount = null;
        target.tvVersion = null;
        target.tvWechat = null;
        target.llAccount = null;

        // Each listener is removed before its reference is dropped, so a later click on a
        // still-attached view cannot call into the fragment.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        ivZingView.setOnClickListener(null);
        ivZingView = null;
        llNeedSignView.setOnClickListener(null);
        llNeedSignView = null;
        llDraftsView.setOnClickListener(null);
        llDraftsView = null;
        llOppositeSignView.setOnClickListener(null);
        llOppositeSignView = null;
        llLegalLettersView.setOnClickListener(null);
        llLegalLettersView = null;
        llContractTemplateView.setOnClickListener(null);
        llContractTemplateView = null;
        llEnterpriseView.setOnClickListener(null);
        llEnterpriseView = null;
        llChangePasswordView.setOnClickListener(null);
        llChangePasswordView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        llUnbindWechatView.setOnClickListener(null);
        llUnbindWechatView = null;
        llVersionView.setOnClickListener(null);
        llVersionView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        llWriteOffView.setOnClickListener(null);
        llWriteOffView = null;
    }
}
