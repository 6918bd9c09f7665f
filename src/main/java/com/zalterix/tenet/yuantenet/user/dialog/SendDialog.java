/*
 * Shows a full-width dialog where the user enters an email address, pre-filled with emailText,
 * under a label showing restCount as the remaining count. Each edit is copied into the public
 * emailText field and shows or hides a clear button. Confirm trims the input, shows a snackbar if
 * it is empty, and otherwise passes it to the listener without closing the dialog. The views are
 * built in onCreate, so et_mail stays null until the dialog is first created.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

/**
 * 发送到邮箱对话框
 */
public class SendDialog extends Dialog {

  private Context context = null;
  public EditText et_mail ;
  /**
   * Shown verbatim after the label, never parsed as a number.
   */
  private String restCount;
  /**
   * Starts as the pre-fill value, then mirrors every edit untrimmed, unlike the trimmed value
   * passed to sure.
   */
  public String emailText ;

  private SendDialogListener listener ;
  public SendDialog(Context context, String restCount, String emailText) {
    super(context, R.style.dialog);
    this.context = context;
    this.emailText = emailText;
    this.restCount = restCount;
  }

  public interface SendDialogListener {
    void sure(String mail);
  }


  public void setListener(SendDialogListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    this.setCancelable(true);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_send, null);

    setContentView(view);

    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
    tv_time.setText("剩余次数："+restCount) ;
    View iv_close = view.findViewById(R.id.iv_close);
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          dismiss();
      }
    });

    et_mail = (EditText) view.findViewById(R.id.et_mail) ;
    LinearLayout ll_clear = (LinearLayout) view.findViewById(R.id.ll_clear);
    // The text is set before the watcher is attached, so the pre-fill does not run onTextChanged
    // or change ll_clear's layout visibility.
    et_mail.setText(emailText);

    et_mail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          ll_clear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
          emailText = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    ll_clear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
            // Clearing runs onTextChanged with length 0, which hides this button and sets
            // emailText to "".
            et_mail.setText("");
      }
    });

      View dialog_message_sure = view.findViewById(R.id.dialog_message_sure);
      dialog_message_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          String  mail = et_mail.getText().toString().trim();
          // Whitespace-only input such as "   " trims to "" and is rejected here.
          if(TextUtils.isEmpty(mail)){
              SnackbarUtil.showShorCenter(et_mail,"请输入要提取的邮箱");
              return;
          }

          // With no listener, a valid address is simply dropped, and in both cases the caller
          // decides when to dismiss.
          if(listener != null){
            listener.sure(mail);
          }
      }
    });


    Window window = this.getWindow();
    window.setWindowAnimations(R.style.dialog);
    // The height is the screen height minus the status bar, e.g. 1920 - 72 = 1848 pixels if
    // ScreenUtil returns those values.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusHeight(context));
  }
}
