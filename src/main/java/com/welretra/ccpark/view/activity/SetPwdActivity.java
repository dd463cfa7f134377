/*
 * Password entry screen used by two flows, chosen by the "fromActivity" extra. With 0 it shows the
 * new-password title and confirm calls forgetPwd; with any other value it shows the login-password
 * title and confirm calls register. The code and phone extras are stored on the view model for
 * those calls. The eye button toggles masking, and the delete button, shown only while text
 * exists, clears the field.
 */
package com.welretra.ccpark.view.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.SetPasswordVModel;

import library.view.BaseActivity;

public class SetPwdActivity extends BaseActivity<SetPasswordVModel> implements TextWatcher {

    /**
     * Starts true, so the eye icon begins open; initData sets only the icon, so the field keeps
     * its layout input type until the first toggle.
     */
    private boolean passwordVisible=true;

    @Override
    protected Class<SetPasswordVModel> getViewModelClass() {
        return SetPasswordVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.eyes.setImageResource(passwordVisible?R.mipmap.eyes_open:R.mipmap.eyes_close);
        viewModel.bind.pwd.addTextChangedListener(this);

        viewModel.bind.delete.setOnClickListener(this);
        viewModel.bind.eyes.setOnClickListener(this);
        viewModel.bind.sure.setOnClickListener(this);

        // A missing extra gives 0, which selects the forgot-password path in both the title choice
        // and the confirm button.
        viewModel.fromActivity = getIntent().getIntExtra("fromActivity", 0);
        viewModel.code = getIntent().getStringExtra("code");
        viewModel.phone = getIntent().getStringExtra("phone");

        viewModel.bind.title.setText(viewModel.fromActivity!=0?
                context.getResources().getString(R.string.setLoginPwd):
                context.getResources().getString(R.string.setNewPwd));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.eyes:
                if(passwordVisible){
                    passwordVisible=false;
                }else{
                    passwordVisible=true;
                }
                viewModel.bind.eyes.setImageResource(passwordVisible?R.mipmap.eyes_open:R.mipmap.eyes_close);
                // plain text while visible, masked password otherwise
                viewModel.bind.pwd.setInputType(passwordVisible?InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                        InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;

            case R.id.delete:
                // Clearing the text fires onTextChanged with length 0, which hides this delete
                // button again.
                viewModel.bind.pwd.setText("");
                break;

            case R.id.sure:

                // Same flag as the title: 0 resets a forgotten password, and any other value
                // registers.
                if(viewModel.fromActivity==0){
                    viewModel.forgetPwd();
                }else{
                    viewModel.register();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // For example, typing the first character shows the button, and deleting the last one
        // hides it with GONE, so it takes no layout space.
        viewModel.bind.delete.setVisibility(charSequence.length()>0?View.VISIBLE:View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
