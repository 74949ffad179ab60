/*
 * Attaches the two EditTexts and the delete TextView of a CreatActivityThreeAdapter row to its
 * holder by id, and releases them on unbind.
 */
package com.bralevo.xiaoyexb.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevo.xiaoyexb.R;

public class CreatActivityThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatActivityThreeAdapter.ViewHolder target;

  @UiThread
  public CreatActivityThreeAdapter$ViewHolder_ViewBinding(CreatActivityThreeAdapter.ViewHolder target, View source) {
    this.target = target;

    // These lookups run in the holder constructor, before CreatActivityThreeAdapter adds its
    // watchers, so both EditText fields are set by then.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatActivityThreeAdapter.ViewHolder target = this.target;
    // Only the first unbind clears the fields; later calls throw because the target is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCount = null;
    target.tvDelete = null;
  }
}
