/*
 * Shows a PDF in PDFView, either a contract's file or any URL with a title, and offers a menu that
 * depends on the contract's status. startContract and startWebPage fill different extras.
 * getIntentData reads all three, and initUI prefers the contract, falling back to the web URL only
 * when no contract was passed. loadPdf opens the URL stream in an AsyncTask and hands it to
 * PDFView in onPostExecute. A download-complete receiver is registered in onCreate and
 * unregistered in onDestroy, and each broadcast makes it look up downloadId in DownloadManager.
 */
package com.zalterix.rental.operator.module.contract.detail;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.contract.withdraw.WithdrawActivity;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.torvato.rxextention.mvp.RxView;
import com.torvato.utils.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShowContractActivity extends AppBaseActivity<ContractPresenter> implements RxView {
    @BindView(R.id.pdfView)
    PDFView mPdfView;

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    private EcontractTaskListBean contract;

    /**
     * Recreated on every call to showOperationMenu. The item listener dismisses whichever menu is
     * current.
     */
    private PopupMenu optionsMenu;

    private DownloadManager downloadManager;
    /**
     * The id that queryDownloadStatus filters on. The receiver fires for every completed download,
     * and only the row with this id is read.
     */
    private long downloadId;
    private String webUrl;
    private String webTitle;

    /**
     * Each broadcast triggers a fresh query by downloadId instead of reading the id carried in the
     * broadcast.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    public static void startContract(Context context, EcontractTaskListBean contract) {
        Intent intent = new Intent(context, ShowContractActivity.class);
        intent.putExtra("PARAMS", contract);
        context.startActivity(intent);
    }

    public static void startWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, ShowContractActivity.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("WEB_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Paired with the unregisterReceiver call in onDestroy. Without that call the receiver
        // would stay registered after the activity is gone.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_contract_show;
    }

    @Override
    protected ContractPresenter createPresenter() {
        return new ContractPresenter();
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // When no row matches, moveToFirst returns false and nothing is shown. The cursor is
        // closed either way. Only STATUS_SUCCESSFUL shows a toast, and the paused, pending,
        // running and failed states do nothing.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    showShortToast("下载完成");
                    break;
                case DownloadManager.STATUS_FAILED:
                    break;
            }
        }
        c.close();
    }

    private void loadPdf(String url) {
        // The one-element array lets the background step pass the stream to onPostExecute, because
        // an anonymous class can capture only effectively final locals.
        InputStream[] inputStream = new InputStream[1];
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Opening the URL in doInBackground keeps the network read off the main
                    // thread. An IOException is printed and leaves the slot null.
                    inputStream[0] = new URL(url).openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A null stream means the open failed, so a toast is shown and PDFView is not
                // touched.
                if (inputStream[0] == null) {
                    showShortToast("合同加载失败");
                    return;
                }
                PDFView.Configurator configurator = mPdfView.fromStream(inputStream[0]);
                configurator.enableSwipe(true);
                configurator.load();
            }
        }.execute();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // Each start method sets only its own extras, so the extras it did not set are null here.
        contract = getIntent().getParcelableExtra("PARAMS");
        webUrl = getIntent().getStringExtra("WEB_URL");
        webTitle = getIntent().getStringExtra("WEB_TITLE");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        if (contract != null) {
            // A contract with an empty URL leaves the viewer and the title unset, and there is no
            // fallback to webUrl.
            if (!TextUtils.isEmpty(contract.getUrl())) {
                loadPdf(contract.getUrl());
                mTitle.getCenterTextView().setText(StringUtils.nullToEmpty(contract.getTheme()));

                // Example: status 1 or 3 shows the operation button. Status 2 or 4 shows none, so
                // the default branch of showOperationMenu is not reached from here.
                if (contract.getStatus() == 1 || contract.getStatus() == 3) {
                    mTitle.getRightImageButton().setImageResource(R.drawable.ic_contract_operation);
                    mTitle.getRightImageButton().setOnClickListener(v -> showOperationMenu(v, contract));
                }

            }
        } else {
            // Web pages get no operation button, so they offer neither the browser nor the
            // withdraw entry.
            if (webUrl != null) {
                loadPdf(webUrl);
                mTitle.getCenterTextView().setText(StringUtils.nullToEmpty(webTitle));
            }
        }

    }

    /**
     * Inflates pdf_menu and trims it by status: status 1 removes down, status 3 removes withdraw,
     * and any other status removes both.
     */
    public void showOperationMenu(View v, EcontractTaskListBean contract) {
        optionsMenu = new PopupMenu(this, v);
        getMenuInflater().inflate(R.menu.pdf_menu, optionsMenu.getMenu());
        if (contract != null) {
            switch (contract.getStatus()) {
                case 1:
                    optionsMenu.getMenu().removeItem(R.id.down);
                    break;
                case 3:
                    optionsMenu.getMenu().removeItem(R.id.withdraw);
                    break;
                default:
                    optionsMenu.getMenu().removeItem(R.id.down);
                    optionsMenu.getMenu().removeItem(R.id.withdraw);
                    break;
            }
        }

        // Returning true marks every item click as handled, including ids outside the two cases.
        optionsMenu.setOnMenuItemClickListener(item -> {
            optionsMenu.dismiss();

            switch (item.getItemId()) {
                case R.id.down:

                    if (contract != null) {
                        // The down entry sends the contract URL to a browsable ACTION_VIEW intent,
                        // so whichever app handles it does the fetch. DownloadManager is not used
                        // on this path.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(contract.getUrl()));
                        startActivity(intent);

                    }
                    break;
                case R.id.withdraw:
                    if (contract != null) {
                        // The viewer finishes after starting WithdrawActivity, so pressing back
                        // from there does not return to it.
                        WithdrawActivity.start(this, contract.getTaskId());
                        finish();
                    }
                    break;
                default:
                    break;
            }

            return true;
        });

        optionsMenu.show();
    }
}
