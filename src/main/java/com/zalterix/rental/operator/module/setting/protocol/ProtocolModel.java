package com.zalterix.rental.operator.module.setting.protocol;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The agreements the server gives (title and page url).
 */
public class ProtocolModel {

    public Observable<List<ProtocolBean>> getProtocols() {
        return AppRepository.getInstance().getProtocols();
    }
}
