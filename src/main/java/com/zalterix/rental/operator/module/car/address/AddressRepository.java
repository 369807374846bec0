/*
 * Concrete AddressDataSource implementation that adds no fields or methods of its own.
 */
package com.zalterix.rental.operator.module.car.address;

public class AddressRepository implements AddressDataSource {
}
