/*
 * Fills an item_contract_list row for each EcontractTaskListBean. A row shows the task theme, the
 * sponsor's name, the participant names joined by commas, the sponsor's create time, and a status
 * label. The label text and selected state come from the status code.
 */
package com.zalterix.rental.operator.module.contract.list;

import android.widget.TextView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.module.data.bean.ParticipantsBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<EcontractTaskListBean, BaseViewHolder> {

    public ContractListAdapter() {
        super(R.layout.item_contract_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcontractTaskListBean item) {
        // The time column shows the sponsor's create time, not a time taken from the task itself.
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTheme()))
                .setText(R.id.tv_sponsor, StringUtils.nullToEmpty(item.getSponsor().getName()))
                .setText(R.id.tv_participants, StringUtils.nullToEmpty(joinParticipantNames(item.getParticipants())))
                .setText(R.id.tv_time, StringUtils.nullToEmpty(item.getSponsor().getCreateTime()));
        setStatusText(helper.getView(R.id.tv_status), item.getStatus());
    }

    /**
     * Joins participant names with commas, without a trailing one. For example, names A and B give
     * "A,B", and an empty list gives "".
     */
    private String joinParticipantNames(List<ParticipantsBean> list) {
        StringBuilder names = new StringBuilder();
        for (ParticipantsBean n : list) {
            names.append(n.getName()).append(",");
        }
        // drop the trailing separator
        if (names.length() > 0) {
            names.replace(names.length() - 1, names.length(), "");
        }
        return names.toString();
    }

    private void setStatusText(TextView view, int status) {
        // Status 2 or 4 gives "已撤回" and status 3 gives "已完成", both unselected. Any other value,
        // for example 0 or 1, gives "签署中", which is the only case that is selected.
        switch (status) {
            case 2:
            case 4:
                view.setSelected(false);
                view.setText("已撤回");
                return;
            case 3:
                view.setSelected(false);
                view.setText("已完成");
                return;
            default:
                view.setSelected(true);
                view.setText("签署中");
        }
    }
}
