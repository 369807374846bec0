/*
 * Runs the address-suggestion search for AddressActivity within the city the activity set through
 * setCity. It delivers results to view.showSearchResult, and it stops once the presenter's destroy
 * event fires.
 */
package com.zalterix.rental.operator.module.car.address;

import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.util.AddressResolver;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.utils.StringUtils;

public class AddressPresenter extends AddressPresenterBase {

    private CityBean city;

    public void searchAddress(String keywords) {
        // With no city set the search still runs with an empty city name, and nullToEmpty below
        // also covers a city whose name is null.
        String cityName = city != null ? city.getName() : "";

        addDisposable(
                AddressResolver.getInstance(
                        view.getActivityContext()).searchAddresses(keywords, StringUtils.nullToEmpty(cityName))
                        .takeUntil(this.destroyEvent())
                        .compose(SchedulerUtils.applySchedulers())
                        .subscribe(result -> {
                            view.showSearchResult(result);
                        }, errorAction())
        );
    }

    public void setCity(CityBean cityBean) {
        this.city = cityBean;
    }

    @Override
    protected AddressDataSource createModel() {
        return new AddressRepository();
    }
}
