/*
 * Reads the account and password from the form and posts them to the login API on a background
 * thread, then handles the reply on the main thread. A successful reply stores the account in
 * memory for later API calls and the encrypted account in private SharedPreferences, then replaces
 * this screen with MainActivity. A failed reply or a transport error closes the loading dialog and
 * shows a toast.
 */
package com.melnevex.glkf.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melnevex.glkf.R;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 登录: 成功后保存账号和加密账号, 进入主界面 */
public class LoginActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed of surrounding spaces; the password is sent as typed.
                login(etAccount.getText().toString().trim(), etPassword.getText().toString());
            }
        });
    }

    /**
     * account is final so the anonymous subscriber can store it on success.
     */
    private void login(final String account, String password) {
        showDialog();
        RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class)
                .login(account, password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserHttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.toastMessage(LoginActivity.this, "登录失败: " + e.getMessage());
                    }

                    @Override
                    public void onNext(UserHttpResult userHttpResult) {
                        hideDialog();
                        // A result of 1 marks success; any other value carries a server message to
                        // show.
                        if (userHttpResult.result == 1) {
                            // Set before MainActivity starts, since ProjectModel sends this value
                            // with each request.
                            UserHttpResult.userAccount = account;
                            getSharedPreferences(GlobalField.USERINFO_SP_NAME, MODE_PRIVATE).edit()
                                    .putString("encryptionUserAccount", userHttpResult.getEncryptionUserAccount())
                                    .apply();
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing removes the login screen from the back stack.
                            finish();
                        } else {
                            ToastUtils.toastMessage(LoginActivity.this, userHttpResult.message);
                        }
                    }
                });
    }
}
