package com.zalterix.rental.operator.module.car.address;

/**
 * The address screen's model. Place search goes through AddressResolver, so it declares nothing.
 */
public interface AddressDataSource {
}
