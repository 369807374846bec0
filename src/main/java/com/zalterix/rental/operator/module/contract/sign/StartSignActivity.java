/*
 * Lets an operator start an electronic contract signing from a template. The template and an
 * optional order id arrive as intent extras. The template's roles and text fields appear in two
 * lists, and submit validates them and sends one JSON payload through SignPresenter. Role edits
 * come back as RxBus CommonEvents, and text edits flow from TextFieldAdapter into the
 * FileFiledInfo items through onValueChanged. With an order id, the template fields are neither
 * parsed nor shown and the order path of the presenter is used; without one, every field must be
 * filled. On success a CLOSE_ACTIVITY event is posted and the screen finishes.
 */
package com.zalterix.rental.operator.module.contract.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.contract.detail.ShowContractActivity;
import com.zalterix.rental.operator.module.contract.input.AddRoleActivity;
import com.zalterix.rental.operator.module.data.bean.FileFiledInfo;
import com.zalterix.rental.operator.module.data.bean.RoleInfoBean;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;
import com.zalterix.rental.operator.module.data.bean.TemplateParamBean;
import com.torvato.net.RequestParams;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartSignActivity extends AppBaseActivity<SignPresenter> implements StartSignView
	, OnItemClickListener, TextFieldAdapter.OnValueChangedListener {

	/**
	 * 模板内容
	 */
	private TemplateBean template;
	/**
	 * 电子协议相关
	 */
	List<FileFiledInfo> fieldInfos = new ArrayList<>();
	@BindView(R.id.title)
	CommonTitleBar mTitle;
	@BindView(R.id.et_theme)
	EditText mEtTheme;
	@BindView(R.id.tv_template_name)
	TextView mTvTemplateName;
	@BindView(R.id.rv_role)
	RecyclerView mRvRole;
	@BindView(R.id.rv_text)
	RecyclerView mRvText;
	@BindView(R.id.tv_template_file)
	TextView mTvTemplateFile;
	@BindView(R.id.tv_submit)
	Button mTvSubmit;
	@BindView(R.id.ll_field)
	LinearLayout mLlField;

	private TextFieldAdapter textAdapter;
	private RoleInfoAdapter roleAdapter;
	private String orderId;

	/**
	 * 开始签约合同
	 *
	 * @param context
	 */
	public static void start(Context context, TemplateBean template, String orderId) {
		// These extra keys must match the ones read in getIntentData; a null orderId selects the
		// plain template signing path.
		Intent intent = new Intent(context, StartSignActivity.class);
		intent.putExtra("PARAMS", template);
		intent.putExtra("KEY_ORDER_ID", orderId);
		context.startActivity(intent);
	}

	/**
	 * Flattens the field list into one RequestParams keyed by each field's id with its entered
	 * value; a null list yields empty params rather than null.
	 */
	private RequestParams buildRequestParams(List<FileFiledInfo> infos) {
		if (infos != null) {
			RequestParams params = new RequestParams.Builder().build();
			for (FileFiledInfo info : infos) {
				params.putParam(info.getId(), info.getValue());
			}
			return params;
		}
		return new RequestParams.Builder().build();
	}

	@Override
	protected SignPresenter createPresenter() {
		return new SignPresenter();
	}

	@Override
	public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		//设置签约角色
		if (adapter instanceof RoleInfoAdapter) {
			// The position goes to AddRoleActivity so the edited role can be written back to the
			// same index in onEvent. Clicks from the text field list reach this method too but are
			// ignored.
			RoleInfoBean infoBean = ((RoleInfoBean) adapter.getData().get(position));
			if (infoBean != null) {
				AddRoleActivity.start(StartSignActivity.this, infoBean, position);
			}
		}
	}

	/**
	 * Every role needs both a name and an id number; an empty list passes.
	 */
	private boolean hasCompleteRoles(List<RoleInfoBean> roles) {
		for (RoleInfoBean role : roles) {
			if (TextUtils.isEmpty(role.getName()) || TextUtils.isEmpty(role.getIdNo())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * An empty list passes, which is the case when an order id left the field list unparsed.
	 */
	private boolean hasCompleteFields(List<FileFiledInfo> fields) {
		for (FileFiledInfo fileFiledInfo : fields) {
			if (TextUtils.isEmpty(fileFiledInfo.getValue())) {
				return false;
			}
		}
		return true;
	}

	private void showTemplateName(TemplateBean template) {
		if (this.template != null) {
			mTvTemplateName.setText(StringUtils.nullToEmpty(template.getName()));
		}
	}

	@Override
	protected void getIntentData(Intent intent, boolean isNewIntent) {
		super.getIntentData(intent, isNewIntent);
		orderId = getIntent().getStringExtra("KEY_ORDER_ID");
		template = getIntent().getParcelableExtra("PARAMS");
		// With an order id the field list stays empty, so the text list shows nothing and submit
		// skips field validation.
		if (orderId != null) {
			return;
		}
		//构造模板字符串, 包含字段
		if (template != null && template.getEcontractTemplate() != null &&
			template.getEcontractTemplate() != null) {
			try {
				// fieldInfo is a JSON object string; each key and its string value become one
				// FileFiledInfo, so {"rent":"1000"} gives one entry built from "rent" and "1000".
				JSONObject jsonObject = new JSONObject(template.getEcontractTemplate().getFieldInfo());
				Iterator<String> keys = jsonObject.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = jsonObject.getString(key);
					FileFiledInfo fileFiledInfo = new FileFiledInfo(key, value);
					fieldInfos.add(fileFiledInfo);
				}
			} catch (JSONException e) {
				// A parse failure is only printed, so the field list keeps whatever was added
				// before it and the screen still opens.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void initUI(View root) {
		// ADJUST_PAN pans the window so a focused edit field stays above the keyboard instead of
		// resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		mTitle.setListener((titleBar, action, extra) -> {
			// 2: 左侧返回按钮
			if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
				finish();
			}
		});
		//角色列表
		roleAdapter = new RoleInfoAdapter();
		mRvRole.setLayoutManager(new LinearLayoutManager(StartSignActivity.this));
		mRvRole.setAdapter(roleAdapter);
		mRvRole.setNestedScrollingEnabled(false);
		// Relies on getIntentData having set template, orderId and fieldInfos first; without an
		// embedded econtract template the role list stays empty, so the role check on submit
		// passes trivially.
		if (template != null && template.getEcontractTemplate() != null) {
			roleAdapter.setNewInstance(template.getEcontractTemplate().getRoleInfo());
		}
		roleAdapter.setOnItemClickListener(StartSignActivity.this);
		//文本列表
		textAdapter = new TextFieldAdapter();
		mRvText.setNestedScrollingEnabled(false);
		mRvText.setLayoutManager(new LinearLayoutManager(StartSignActivity.this));
		mRvText.setAdapter(textAdapter);
		textAdapter.setNewInstance(fieldInfos);
		textAdapter.setOnItemClickListener(StartSignActivity.this);
		showTemplateName(template);
		// The listener must be set before the user types, since TextFieldAdapter calls it on every
		// focused edit.
		textAdapter.setListener(StartSignActivity.this);
		//隐藏不用文本
		if (orderId != null) {
			// The field block is hidden for order signing because that submit path sends no field
			// values.
			mLlField.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		/*注册订阅者*/
		com.hwangjr.rxbus.RxBus.get().register(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistering pairs with the registration in onCreate, so a finished screen no longer
		// receives role updates.
		super.onDestroy();
		/*解除订阅者*/
		com.hwangjr.rxbus.RxBus.get().unregister(this);
	}

	@com.hwangjr.rxbus.annotation.Subscribe
	public void onEvent(CommonEvent event) {
		//更新签约角色
		if (event.type == CommonEvent.ADD_ROLE && event.obj1 != null) {
			// obj2 must be the Integer list position and obj1 the edited RoleInfoBean; the new
			// role replaces the entry at that index and the whole list is redrawn.
			roleAdapter.getData().set((Integer) event.obj2, (RoleInfoBean) event.obj1);
			roleAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({R.id.tv_template_file, R.id.tv_submit})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.tv_template_file:
				//查看合同
				if (template != null) {
					// Opens the template document by its URL in a web page screen titled with the
					// template name.
					ShowContractActivity.startWebPage(StartSignActivity.this, template.getName(), template.getUrl());
				}
				break;
			case R.id.tv_submit:
				//提交
				if (TextUtils.isEmpty(mEtTheme.getText().toString().trim())) {
					showShortToast("请填写任务主题");
					return;
				}
				//判断角色信息是否填写完整
				List<RoleInfoBean> roles = roleAdapter.getData();
				if (!hasCompleteRoles(roles)) {
					showShortToast("请补充参与角色信息");
					return;
				}
				//外部关联订单
				if (orderId != null) {
					// Order signing sends template id, theme, order id, template URL and roles,
					// with no field values; template must be non-null here, as both branches
					// dereference it.
					TemplateParamBean templateParamBean = new TemplateParamBean();
					templateParamBean.setTemplateId(template.getTemplateId() + "");
					templateParamBean.setTheme(mEtTheme.getText().toString().trim());
					templateParamBean.setOrderId(orderId);
					templateParamBean.setUrl(template.getUrl());
					templateParamBean.setRoleInfos(roles);
					// The whole payload travels as one JSON string under the initiateEcontract
					// parameter.
					mPresenter.submitOrderSign(new RequestParams.Builder().putParam("initiateEcontract", JSON.toJSONString(templateParamBean)).build());
				} else {
					//发送电子合同
					List<FileFiledInfo> fields = textAdapter.getData();
					// Any field with an empty value blocks submission.
					if (!hasCompleteFields(fields)) {
						showShortToast("补充模板信息");
						return;
					}
					TemplateParamBean templateParamBean = new TemplateParamBean();
					templateParamBean.setTemplateId(template.getTemplateId() + "");
					templateParamBean.setTheme(mEtTheme.getText().toString().trim());
					templateParamBean.setRoleInfos(roles);
					// Field values are nested inside the JSON payload as a RequestParams map of id
					// to value.
					templateParamBean.setField(buildRequestParams(fields));
					com.orhanobut.logger.Logger.d(JSON.toJSONString(templateParamBean));
					// Same envelope as the order path, but sent through submitSign.
					mPresenter.submitSign(new RequestParams.Builder().putParam("initiateEcontract", JSON.toJSONString(templateParamBean)).build());
				}
				break;
		}
	}

	@Override
	public void onSignSuccess() {
		//发送刷新消息
		com.hwangjr.rxbus.RxBus.get().post(new CommonEvent(CommonEvent.CLOSE_ACTIVITY));
		// The event carries no data beyond its type, so subscribers only learn that a signing was
		// started.
		finish();
	}

	@Override
	public void onValueChanged(int position, String value) {
		// Writing the typed value into the item keeps hasCompleteFields and buildRequestParams in
		// step with what the user entered.
		FileFiledInfo fileFiledInfo = textAdapter.getData().get(position);
		if (fileFiledInfo != null) {
			fileFiledInfo.setValue(value);
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_start_sign;
	}
}
