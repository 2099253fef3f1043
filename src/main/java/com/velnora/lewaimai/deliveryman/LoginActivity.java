/*
 * Drives the courier login screen: a first-run privacy consent dialog, an agreement checkbox that
 * gates the login button, and a login request whose reply decides what is saved and which screen
 * comes next. A tap on the login button goes through checkLoginInput and performLogin, which hash
 * the password and send it, and loginHandler receives the reply. The first successful reply only
 * triggers requestGrayUpgrade. grayHandler then sets grayUpgradeDone and calls checkLoginInput
 * again, so the second successful login writes the session and feature flags to the shared
 * preferences and opens HomeActivity. A 10030 failure offers to download and install a package
 * from the URL the server puts in errmsg, and the install may wait for the storage permission
 * result.
 */
package com.velnora.lewaimai.deliveryman;

import android.Manifest;
import android.Manifest.permission;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.base.BaseHandler2;
import com.velnora.lewaimai.deliveryman.function.xieyi.AgreementActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GrayBean;
import com.velnora.lewaimai.deliveryman.javabean.LoginServerResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.FileUtils;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.MyClickSpan;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.RomUtil;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	/**
	 * Request marks and permission request codes. The handlers branch on the marks and
	 * onRequestPermissionsResult branches on the codes, so each value must stay distinct within
	 * its use.
	 */
	private static final int GRAY_REQUEST = 22;
	private static final int WRITE_STORAGE_REQUEST = 9;
	private static final int PERMISSION_REQUEST = 11;
	public static final int LOGIN_REQUEST = 1;
	private EditText usernameInput = null;
	private EditText passwordInput = null;
	/**
	 * Set from the raw field by checkLoginInput, then overwritten by performLogin with the
	 * trimmed, colon-normalized name. The gray request later sends this value as user_id.
	 */
	private String username;
	/**
	 * After performLogin this holds the MD5.BIGMD5 hash, not the typed text. That hash is what
	 * gets sent and stored under "password".
	 */
	private String password;
	private String savedUsername;
	/**
	 * Loaded from preferences in initData, but performLogin replaces it with the trimmed typed
	 * password before hashing.
	 */
	private String savedPassword;
	private SharedPreferences prefs;
	private TextView bottomText;
	/**
	 * Kept in a field so the dialog's own button listeners can dismiss it.
	 */
	private Dialog exitDialog;
	Dialog privacyDialog;
	/**
	 * Handles login replies. Every failure path writes null to the stored password, and
	 * requestSuccess does the real work.
	 */
	private Handler loginHandler = new BaseHandler(this) {

		@Override
		public void onRequestError(Message msg) {
			prefs.edit().putString("password", null).apply();
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			prefs.edit().putString("password", null).apply();
			Gson gson = new Gson();
			final LoginServerResponse serverResponse = gson.fromJson(jsonObj.toString(), LoginServerResponse.class);
			// 10029 only shows an informational dialog, while 10030 treats errmsg as a package URL
			// and offers to download it. Any other code shows nothing beyond the password clearing
			// above.
			if (serverResponse.errcode.equals("10029")) {
				showLoginOneDialog();
			} else if (serverResponse.errcode.equals("10030")) {

				View inflate = UIUtils.inflate(R.layout.dialog_login_two);
				final Dialog dialog = DialogUtils.centerDialog(LoginActivity.this, inflate);
				Button bt_cancel = inflate.findViewById(R.id.bt_cancel);
				Button bt_confirm = inflate.findViewById(R.id.bt_confirm);
				bt_confirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = serverResponse.errmsg;
						downloadAndInstallApk(url);
						dialog.cancel();
					}
				});
				bt_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
				dialog.show();
			}
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
			prefs.edit().putString("password", null).apply();

		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			Gson gson = new Gson();
			// Only the login mark is handled, and only when errmsg is exactly "ok". Any other
			// success body is ignored.
			if (mark == LOGIN_REQUEST) {
				final LoginServerResponse serverResponse = gson.fromJson(jsonObj.toString(), LoginServerResponse.class);
				if (serverResponse.errmsg.equals("ok")) {
					// On the first successful login grayUpgradeDone is false, so nothing is saved
					// yet. grayHandler sets it and runs the login again, and that second reply
					// reaches this branch.
					if (grayUpgradeDone) {
						SharedPreferences.Editor edit = prefs.edit();
						edit.putString("username", username);
						edit.putString("password", password);
						edit.putString("usetid", serverResponse.data.user_id);
						edit.putString("token", serverResponse.data.lwm_sess_token);
						// isWork defaults to true. A status of "1" or an empty status gives true,
						// and any other value, such as "0", gives false.
						if (!TextUtils.isEmpty(serverResponse.data.status)) {
							if (serverResponse.data.status.equalsIgnoreCase("1")) {
								edit.putBoolean("isWork", true);
							} else {
								edit.putBoolean("isWork", false);
							}
						} else {
							edit.putBoolean("isWork", true);
						}
						// These two keys, and the flags below written through prefs.edit(), go
						// through separate editors. They are saved on their own, apart from the
						// edit.commit() that follows.
						prefs.edit().putString("open_guard_window", serverResponse.data.open_guard_window).apply();
						prefs.edit().putString("guard_safe_content", serverResponse.data.guard_safe_content).apply();
						edit.putString("is_waimaiorder_ordersucceeded", serverResponse.data.role.is_waimaiorder_ordersucceeded);
						edit.putString("is_waimaiorder_orderfail", serverResponse.data.role.is_waimaiorder_orderfail);
						edit.putString("is_comment_getcommentlist", serverResponse.data.role.is_comment_getcommentlist);
						edit.putString("courier_type", serverResponse.data.courier_type);
						edit.putString("delivery_type", serverResponse.data.delivery_type);
						// Missing flags fall back to "0". For is_delivery_upstairs, only a
						// non-empty value other than "0" turns it on.
						if (!TextUtils.isEmpty(serverResponse.data.is_show_full_courier_income)) {
							edit.putString("is_show_full_courier_income", serverResponse.data.is_show_full_courier_income);
						} else {
							edit.putString("is_show_full_courier_income", "0");
						}
						if (!TextUtils.isEmpty(serverResponse.data.is_delivery_upstairs)) {
							if (serverResponse.data.is_delivery_upstairs.equals("0")) {
								prefs.edit().putBoolean("is_delivery_upstairs", false).commit();
							} else {
								prefs.edit().putBoolean("is_delivery_upstairs", true).commit();
							}
						} else {
							prefs.edit().putBoolean("is_delivery_upstairs", false).commit();
						}
						if (!TextUtils.isEmpty(serverResponse.data.is_dispatcher_rush_orders)) {
							prefs.edit().putString("is_dispatcher_rush_orders", serverResponse.data.is_dispatcher_rush_orders).commit();
						} else {
							prefs.edit().putString("is_dispatcher_rush_orders", "0").commit();
						}
						if (!TextUtils.isEmpty(serverResponse.data.allow_courier_batch_qiangdan)) {
							prefs.edit().putString("allow_courier_batch_qiangdan", serverResponse.data.allow_courier_batch_qiangdan).commit();
						} else {
							prefs.edit().putString("allow_courier_batch_qiangdan", "0").commit();
						}
						if (!TextUtils.isEmpty(serverResponse.data.is_open_building_type)) {
							prefs.edit().putString("is_open_building_type", serverResponse.data.is_open_building_type).commit();
						} else {
							prefs.edit().putString("is_open_building_type", "0").commit();
						}
						// Commits the username, hashed password, user id, token, isWork, role
						// strings and types in one write before HomeActivity starts, so the next
						// screen can read them.
						edit.commit();
						bottomText.setVisibility(View.GONE);
						startActivity(new Intent(LoginActivity.this, HomeActivity.class));
						bottomText.setVisibility(View.GONE);
						// Finishing removes the login screen, so going back from HomeActivity does
						// not return here.
						finish();
					} else {
						//请求灰度升级
						requestGrayUpgrade();
					}
				}
			}
		}

		@Override
		public void requstJsonError(Message msg, Exception exception) {
			// Attaches the request url, the raw reply and the saved username to the crash report
			// before posting the parse exception. Any error while reporting is swallowed so the
			// handler does not throw.
			prefs.edit().putString("password", null).apply();
			try {
				Bundle data = msg.getData();
				CrashReport.putUserData(LoginActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
				CrashReport.putUserData(LoginActivity.this, "url", data.getString("url"));
				CrashReport.putUserData(LoginActivity.this, "content", msg.obj + "");
				CrashReport.putUserData(LoginActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
				CrashReport.postCatchedException(exception);
			} catch (Exception e) {
			}
		}
	};
	/**
	 * Stays false until the gray-upgrade reply arrives, and it decides whether a successful login
	 * is saved and followed by HomeActivity.
	 */
	private boolean grayUpgradeDone;


	private LinearLayout xieyiLayout;
	private TextView userXieyiText, policyText;
	private ImageView xieyiCheckIcon;
	/**
	 * Agreement checkbox state, toggled by the iv_xieyi icon. The login button refuses to proceed
	 * while it is false.
	 */
	private boolean xieyiChecked = false;


	/**
	 * Starts a new background thread for push and crash-report setup on every login attempt, so
	 * the login request does not wait for it.
	 */
	private void initAppComponents() {
		new Thread() {
			@Override
			public void run() {
				((BaseApplication) getApplication()).initPush(getApplicationContext());
				((BaseApplication) getApplication()).initMiPush();
				((BaseApplication) getApplication()).initCrashReport();
			}
		}.start();

	}

	private AlertDialog progressDialog;
	/**
	 * Holds a downloaded package while the storage permission request is pending.
	 * onRequestPermissionsResult installs it and then clears it.
	 */
	private File pendingApkFile;

	/**
	 * Hands the package to the system installer. From Android N on, a content URI comes from
	 * FileProvider under the authority appName + ".fileprovider", and the installer is granted
	 * read access. Older versions use a plain file URI.
	 */
	private void installApk(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(this, UIUtils.getAppName(this) + ".fileprovider", apk);

			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(apk);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Checks the raw text, so a name of only spaces passes here and becomes empty once
	 * performLogin trims it. An empty field shows a toast and stops; otherwise the login is sent.
	 */
	private void checkLoginInput() {
		username = usernameInput.getText().toString();
		password = passwordInput.getText().toString();
		if (TextUtils.isEmpty(username)) {
			Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(password)) {
			Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		performLogin();
	}

	/**
	 * The dialog is built once and reused, and its tv_no and tv_yes buttons route to this
	 * activity's onClick. The map SDK is told the privacy text is shown each time before the
	 * dialog appears.
	 */
	private void showPrivacyDialog() {
		if (privacyDialog == null) {
			View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_user_xieyi_new, null);
			inflate.findViewById(R.id.tv_no).setOnClickListener(this);
			inflate.findViewById(R.id.tv_yes).setOnClickListener(this);
			TextView tv_content = inflate.findViewById(R.id.tv_content);
			String message = tv_content.getText().toString();
			// The first keyword opens AgreementActivity with type "0" and the second with type
			// "1", matching the tv_xieyi and tv_zhengce cases in onClick.
			highlightKeywords(tv_content, message, "《用户服务协议》", "《隐私政策》", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
					intent.putExtra("type", "0");
					startActivity(intent);
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
					intent.putExtra("type", "1");
					startActivity(intent);

				}
			});
			privacyDialog = DialogUtils.centerDialog(this, inflate);
			// Not cancelable, so the user must choose tv_no or tv_yes.
			privacyDialog.setCancelable(false);
		}
		MapsInitializer.updatePrivacyShow(this, true, true);
		privacyDialog.show();
	}

	private void showLoginOneDialog() {
		View inflate = UIUtils.inflate(R.layout.dialog_login_one);
		final Dialog dialog = DialogUtils.centerDialog(LoginActivity.this, inflate);
		Button bt_confirm = inflate.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * Shown after privacy is declined: tv_no here ends the process and tv_yes returns to the
	 * privacy dialog. These buttons carry their own listeners, so the activity's onClick cases for
	 * the same ids do not run for this dialog.
	 */
	private void showExitDialog() {
		View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null);
		inflate.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				System.exit(0);
			}
		});
		inflate.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				showPrivacyDialog();
			}
		});
		TextView tv_content = inflate.findViewById(R.id.tv_content);
		String message = tv_content.getText().toString();

		exitDialog = DialogUtils.centerDialog(this, inflate);
		exitDialog.setCancelable(false);
		exitDialog.show();
	}

	/**
	 * Offers only the app settings screen or exit. The dialog is not cancelable, so one of the two
	 * buttons must be pressed.
	 */
	private void showPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

		// 拒绝, 退出应用
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				exitApp();
			}
		});

		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				openAppSettings();
			}
		});

		builder.setCancelable(false);

		builder.show();
	}

	private void openAppSettings() {
		try {
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// The package URI opens this app's own details page. If a device cannot start that
			// screen, the catch shows a toast instead.
			intent.setData(Uri.parse("package:" + this.getPackageName()));
			startActivity(intent);
		} catch (Exception e) {
			UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
		}
	}

	/**
	 * Returns true for an empty array, because the loop never runs. The WRITE_STORAGE_REQUEST
	 * branch checks the length first for that reason.
	 */
	private boolean allPermissionsGranted(int[] grantResults) {
		boolean grantedResult = true;
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				grantedResult = false;
				break;
			}
		}
		return grantedResult;
	}

	/**
	 * 进行登录
	 */
	private void performLogin() {
		initAppComponents();
		username = usernameInput.getText().toString().trim();
		int indextb = username.indexOf("：");
		int indexEng = username.indexOf(":");
		// 统一先把冒号改成英文的冒号
		if (indextb == -1 && indexEng == -1) {
			username = username;
		} else if (indextb == -1 && indexEng != 0) {
			username = username;
		} else if (indextb != 0 && indexEng == -1) {
			username = username.replaceFirst("\\：", ":");
		} else if (indexEng < indextb) {
			username = username;

		} else {
			username = username.replaceFirst("\\：", ":");
		}

		savedPassword = passwordInput.getText().toString().trim();
		// Only the hash is sent, while savedPassword keeps the trimmed plain text.
		password = MD5.BIGMD5(savedPassword);
		String loginType;
		// Tells the server the ROM: "1" when RomUtil.isMiui, "3" when RomUtil.isFlyme, otherwise
		// "0".
		if (RomUtil.isMiui()) {
			loginType = "1";
		} else if (RomUtil.isFlyme()) {
			loginType = "3";
		} else {
			loginType = "0";
		}
		String loginUrl = LewaimaiApi.LOGINURL;
		// The reply arrives in loginHandler with mark LOGIN_REQUEST.
		SendRequestToServicer.sendRequest(NormalRequest.loginRequest(username, password, loginUrl, loginType), loginUrl, loginHandler, LOGIN_REQUEST, LoginActivity.this);
	}

	// 下载安装包并安装的方法
	private void downloadAndInstallApk(final String apkurl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading_apk, null);
		final TextView tv_percent = inflate.findViewById(R.id.tv_percent);
		final TextView tv_all = inflate.findViewById(R.id.tv_all);
		final ProgressBar progressBar = inflate.findViewById(R.id.progressBar);
		builder.setView(inflate);
		// The progressDialog field is replaced on each call, and both download callbacks dismiss
		// it.
		progressDialog = builder.create();

		// 有同名文件时，删除旧文件
		String fileName = FileUtils.getFileName(apkurl);
		String filePath = FileUtils.getUpdateFilePath(this, fileName);
		final File saveAppFile = new File(filePath);
		if (saveAppFile.exists() && saveAppFile.isFile()) {
			saveAppFile.delete();
		}

		// The 600-second connect timeout and the HTTP/1.1-only protocol list apply to this
		// download client alone.
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(600, TimeUnit.SECONDS)
				.protocols(Collections.singletonList(Protocol.HTTP_1_1))
				.build();

		Request request = new Request.Builder().url(apkurl).build();
		progressDialog.show();
		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(2);
		// These callbacks run off the main thread, so views are updated only through main-looper
		// posts.
		client.newCall(request).enqueue(new Callback() {
			private File apkFile;

			@Override
			public void onFailure(Call call, IOException e) {
				progressDialog.dismiss();
				UIUtils.showToastSafe("下载失败！请重试");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				InputStream is = null;
				byte[] buf = new byte[2048];
				int len = 0;
				FileOutputStream fos = null;
				try {
					// A non-2xx status becomes an IOException, so it takes the same onFailure path
					// as a network error.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					is = response.body().byteStream();
					// 得到文件的总长度。单位字节
					float contentLength = response.body().contentLength();
					// Total size in megabytes. For example, 5,242,880 bytes gives 5, formatted
					// with at most two decimals.
					final float total = contentLength / (1024 * 1024);
					// 设置进度条最大值
					progressBar.setMax(100);
					final String all = numberFormat.format(total);
					//安装文件存储路径
					long sum = 0;
					apkFile = new File(filePath);
					fos = new FileOutputStream(apkFile);
					while ((len = is.read(buf)) != -1) {
						// 得到当前下载的长度
						sum += len;
						fos.write(buf, 0, len);
						//在handler更新进度条
						Handler handler = new Handler(Looper.getMainLooper());
						final long finalSum = sum;
						final float now = finalSum / (1024f * 1024);
						// Percent of bytes so far. After 2,621,440 of 5,242,880 bytes, now is 2.5
						// and progress is 50, shown as "2.5M /5M" and "50%".
						final int progress = (int) (now / total * 100);
						//更新进度、当前大小
						handler.post(new Runnable() {
							@Override
							public void run() {
								tv_all.setText(numberFormat.format(now) + "M /" + all + "M");
								tv_percent.setText(progress + "%");
								progressBar.setProgress(progress);
							}
						});
					}

					fos.flush();
					//修改apk权限
					ProcessBuilder pb = new ProcessBuilder(new String[]{"chmod", "644", apkFile.getPath()});
					try {
						pb.start();
					} catch (IOException e) {
					}
				} catch (IOException e) {
					// Reuses onFailure to dismiss the dialog and show the retry toast, then
					// returns so no install is attempted.
					onFailure(call, e);
					return;
				} finally {
					// The body and both streams are closed whether the copy finished or failed,
					// and close errors are ignored.
					try {
						response.body().close();
						if (is != null) is.close();
					} catch (IOException e) {
					}
					try {
						if (fos != null) fos.close();
					} catch (IOException e) {
					}
				}
				// Without storage permission, the file waits in pendingApkFile and is installed
				// from onRequestPermissionsResult under WRITE_STORAGE_REQUEST.
				if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					pendingApkFile = apkFile;
					ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST);
				} else {
					installApk(apkFile);
				}
				progressDialog.dismiss();
			}
		});
	}

	/**
	 * Collects each permission that is not granted or for which a rationale should be shown, in
	 * the order of the input array.
	 */
	private List<String> getDeniedPermissions(String[] needPermissions) {
		List<String> deniedPermissions = new ArrayList<>();
		for (String permission : needPermissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
				deniedPermissions.add(permission);
			}
		}
		return deniedPermissions;
	}


	/**
	 * 请求灰度升级接口
	 */
	private void requestGrayUpgrade() {
		// Sends the username as user_id with version_type "3", and the reply goes to grayHandler
		// with mark GRAY_REQUEST.
		String grayUrl = LewaimaiApi.GRAY_UPGRADE;
		String version_type = "3";
		String user_id = username;
		SendRequestToServicer.sendRequest(NormalRequest.grayRequest(user_id, version_type), grayUrl, grayHandler, GRAY_REQUEST, this);
	}

	/**
	 * Only requestSuccess acts here, and every other callback is empty. If the gray request fails,
	 * grayUpgradeDone stays false and the login ends after the first successful reply.
	 */
	private Handler grayHandler = new BaseHandler2(this) {

		@Override
		public void onRequestError(Message msg) {
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			if (mark == GRAY_REQUEST) {
				grayUpgradeDone = true;
				Gson gson = new Gson();
				GrayBean grayBean = gson.fromJson(jsonObj.toString(), GrayBean.class);
				// 保存是否可以灰度升级
				SharedPreferences.Editor edit = prefs.edit();
				// initData wrote an empty string to this key, so a real value appears only after
				// this reply.
				edit.putString("is_gray_upgrade", grayBean.data.gray_upgrade);
				edit.apply();
				// Runs the login a second time. With grayUpgradeDone now true, its success is
				// saved and HomeActivity opens.
				checkLoginInput();
			}

		}

		@Override
		public void requstJsonError(Message msg, Exception exception) {
		}

		@Override
		public void requstResultNull() {
		}
	};


	//关键字高亮变色
	//tv:需要高亮的TextView
	//text:内容
	//keyWord:需要高亮的关键字
	public void highlightKeywords(TextView tv, String text, String keyWord, String keyWord2,
								  View.OnClickListener xieyiListener, View.OnClickListener zhengceListener) {
		tv.setClickable(true);
		tv.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一片蓝色。
		// LinkMovementMethod is what lets the spans receive taps; without it the keywords would
		// not respond.
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		SpannableString fullText = new SpannableString(text);
		// Each keyword is compiled as a regular expression, so it must not hold regex
		// metacharacters. Every match, not only the first, gets a click span in the green2 color.
		Pattern phoneP = Pattern.compile(keyWord);
		Matcher phoneM = phoneP.matcher(fullText);
		while (phoneM.find()) {
			int spanStart = phoneM.start();
			int spanEnd = phoneM.end();
			fullText.setSpan(new MyClickSpan(ContextCompat.getColor(this, R.color.green2),
					xieyiListener), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		Pattern phoneP2 = Pattern.compile(keyWord2);
		Matcher phoneM2 = phoneP2.matcher(fullText);
		while (phoneM2.find()) {
			int spanStart = phoneM2.start();
			int spanEnd = phoneM2.end();
			fullText.setSpan(new MyClickSpan(ContextCompat.getColor(this, R.color.green2),
					zhengceListener), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv.setText(fullText);
	}


	protected String[] requiredPermissions = new String[]{
			permission.ACCESS_COARSE_LOCATION,
			permission.ACCESS_FINE_LOCATION,//位置
			permission.WRITE_EXTERNAL_STORAGE,
			permission.READ_EXTERNAL_STORAGE,//读写手机存储
			permission.READ_PHONE_STATE,//获取手机信息
			permission.ACCESS_LOCATION_EXTRA_COMMANDS,
			permission.INTERNET,//允许程序打开网络套接字
			permission.CALL_PHONE,
			permission.ACCESS_NETWORK_STATE,//允许程序访问有关网络的信息
			permission.MODIFY_AUDIO_SETTINGS,//修改声音的设置
			permission.ACCESS_WIFI_STATE,//允许程序访问有关的网络信息
			permission.CHANGE_WIFI_STATE,//允许程序改变Wi-Fi连接状态
			permission.WAKE_LOCK,//在屏幕关闭时使用场景
			permission.RECEIVE_BOOT_COMPLETED,//接收开机启动广播
			permission.VIBRATE,//允许震动
			permission.REORDER_TASKS,//允许一个程序重新排序正在运行任务
			permission.GET_ACCOUNTS,//获取手机上的账户
			permission.CAMERA,
	};


	@Override
	public void initData() {
		// initView reads prefs and savedUsername, so this must run first.
		prefs = BaseApplication.getPreferences();
		savedUsername = prefs.getString("username", "");
		savedPassword = prefs.getString("password", "");
		prefs.edit().putBoolean("isShouldRebindAliYun", false).apply();
		SharedPreferences.Editor edit = prefs.edit();
		// Clearing is_gray_upgrade drops any value from an earlier session. Only a new gray reply
		// fills it again.
		edit.putString("is_gray_upgrade", "");
		edit.apply();
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_login);
		findViewById(R.id.login_btn).setOnClickListener(this);
		usernameInput = (EditText) findViewById(R.id.login_username);
		passwordInput = (EditText) findViewById(R.id.login_password);
		// 底部
		bottomText = ((TextView) findViewById(R.id.bottom_textView));
		bottomText.setVisibility(View.VISIBLE);
		bottomText.setText("www.takeout.example");

		if (!TextUtils.isEmpty(savedUsername)) {
			usernameInput.setText(savedUsername);
		}
		// Logs only whether a password was saved, masked as stars.
		MyLogUtils.printf(2, "LoginActivityTest", "pass == " + (TextUtils.isEmpty(savedPassword) ? "" : "******"));

		xieyiLayout = findViewById(R.id.ll_xieyi);
		userXieyiText = findViewById(R.id.tv_xieyi);
		xieyiCheckIcon = findViewById(R.id.iv_xieyi);
		xieyiCheckIcon.setOnClickListener(this);
		policyText = findViewById(R.id.tv_zhengce);
		userXieyiText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		policyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		userXieyiText.setOnClickListener(this);
		policyText.setOnClickListener(this);
		// The privacy dialog appears on every launch until tv_yes stores isFirstShowXieyi as true.
		if (!prefs.getBoolean("isFirstShowXieyi", false)) {
			showPrivacyDialog();
		}

	}

	@Override
	public void onClick(View v) {
		// Also receives the privacy dialog's tv_no and tv_yes taps, because showPrivacyDialog
		// registers this activity on them.
		switch (v.getId()) {
			case R.id.iv_xieyi:
				if (xieyiChecked) {
					xieyiChecked = false;
					xieyiCheckIcon.setImageResource(R.mipmap.xieyi_not_select);
				} else {
					xieyiChecked = true;
					xieyiCheckIcon.setImageResource(R.mipmap.xieyi_select);
				}
				break;
			case R.id.tv_xieyi:
				Intent intent = new Intent(this, AgreementActivity.class);
				intent.putExtra("type", "0");
				startActivity(intent);
				break;
			case R.id.tv_zhengce:
				Intent intent1 = new Intent(this, AgreementActivity.class);
				intent1.putExtra("type", "1");
				startActivity(intent1);
				break;
			case R.id.login_btn:
				if (xieyiChecked) {
					checkLoginInput();
				} else {
					UIUtils.showToastSafe("请阅读并同意隐私政策和用户协议");
				}
				break;
			case R.id.tv_no:
				// Declining privacy leads to the exit dialog, which either ends the process or
				// reopens this dialog.
				privacyDialog.dismiss();
				showExitDialog();
				break;

			case R.id.tv_yes:
				privacyDialog.dismiss();
				// Records consent so initView no longer shows the dialog, and tells the map SDK
				// the user agreed.
				prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
				MapsInitializer.updatePrivacyAgree(this, true);
				break;
			default:
				break;
		}
	}

	//点击返回键时
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back sends the whole task to the background instead of finishing, so the login
			// screen stays alive.
			moveTaskToBack(true);
			return true;
		} else {
			// 如果不是返回键则交给系统处理
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == PERMISSION_REQUEST) {
			if (!allPermissionsGranted(grantResults)) {
				showPermissionDialog();
				permissionsGranted = false;
			}
		} else if (requestCode == 2000) {
			performLogin();
		} else if (requestCode == WRITE_STORAGE_REQUEST) {
			// The length check matters because allPermissionsGranted returns true for an empty
			// result, which the system delivers when a request is interrupted.
			if (pendingApkFile != null && grantResults.length > 0 && allPermissionsGranted(grantResults)) {
				installApk(pendingApkFile);
				pendingApkFile = null;
			}
		}
	}

	/**
	 * Set to false when the general permission request comes back with any denial.
	 */
	private boolean permissionsGranted = true;

	private void checkPermissions(String[] permissions) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
