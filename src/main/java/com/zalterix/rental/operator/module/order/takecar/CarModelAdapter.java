/*
 * Renders each vehicle row of the take-car list: a photo loaded through Glide, the plate number, a
 * styled multi-line description and a check mark. Selection is single and held as one vehicle id
 * that the owning screen sets. Each row compares its own id with it when bound, so a new id only
 * shows once the rows are rebound.
 */
package com.zalterix.rental.operator.module.order.takecar;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CarModelBean;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarModelAdapter extends BaseQuickAdapter<CarModelBean, BaseViewHolder> {
    /**
     * Vehicle id of the checked row; null means no row is checked, because equals against null is
     * false for every item.
     */
    private String selectedVehicleId;

    public CarModelAdapter() {
        super(R.layout.layout_car_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean item) {
        Glide.with(getContext())
                .load(item.getPicUrl())
                .into((ImageView) helper.getView(R.id.iv_car));

        helper.setText(R.id.tv_plat_number, StringUtils.nullToEmpty(item.getVehicleNo()));

        // Builds four lines: the brand-model name in bold with the primary text color, then gear
        // type, engine capacity and fuel type, each label followed by its value; a null value
        // becomes empty so its label still shows.
        SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(item.getBrandModelName());
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        builder.setBold();
        builder.append("\n");
        builder.append("档位类型：");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        builder.append(StringUtils.nullToEmpty(item.getTransKey()));
        builder.append("\n");
        builder.append("发动机排量：");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        builder.append(StringUtils.nullToEmpty(item.getEngineCapacity()));
        builder.append("\n");
        builder.append("汽油类型：");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        builder.append(StringUtils.nullToEmpty(item.getGasoKey()));
        builder.into(helper.getView(R.id.tv_car_info));

        helper.getView(R.id.iv_check).setSelected(item.getVehicleId().equals(selectedVehicleId));
    }

    public String getSelectedVehicleId() {
        return selectedVehicleId;
    }

    public void setSelectedVehicleId(String vehicleId) {
        selectedVehicleId = vehicleId;
    }

}
