/*
 * Wires a PersonalActivity's profile form. Three edit texts, two image views and a certificate
 * label are bound by type. Two text views are bound and also made clickable, and four more views
 * only receive clicks. Every click passes through a debouncing listener to the activity's single
 * onClick, which gets the clicked view to tell the sources apart. The clickable views are kept in
 * this object's own fields so that unbind, after nulling the activity's fields, can still reach
 * them and detach their listeners.
 */
package com.quatenor.consulting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.consulting.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Held here rather than read back from the activity, since four of these views have no activity
   * field and unbind needs every one of them.
   */
  private View tvSexView;
  private View tvTagView;
  private View llPhotoView;
  private View llBgView;
  private View tvSubmitView;
  private View llCertificateView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Lookup and cast are separate steps so the untyped View can be kept for the listener; a view
    // of the wrong type fails at castView.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCertifcate = Utils.findRequiredViewAsType(source, R.id.tv_certifcate, "field 'tvCertifcate'", TextView.class);
    // This id has no activity field; its description mentions only the method, and the view is
    // kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onClick'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onClick'");
    llCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNote = null;
    target.etIntro = null;
    target.ivPhoto = null;
    target.ivBg = null;
    target.tvSex = null;
    target.tvTag = null;
    target.tvCertifcate = null;

    // Listeners are removed so the views stop referencing the captured activity; nulling the
    // activity's fields alone would leave these references in place.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvTagView.setOnClickListener(null);
    tvTagView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llCertificateView.setOnClickListener(null);
    llCertificateView = null;
  }
}
