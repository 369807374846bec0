/*
 * Holds the error codes returned by the server and the path prefixes of the rental API. HOST has
 * no initial value and stays null until assigned. The URL fields are not final.
 */
package com.zalterix.rental.client.api;

/**
 * API参数
 */
public interface ApiConstants {


    class ErrorCode {
        public static final int OK              = 0;

        public static final int NOT_LOGIN       = 91001;

        public static final int ILLEGAL_TOKEN   = 91002;

        public static final int ORDER_HAS_CANCELED  = 10003;


        public static final int WECHAT_PAY_SCORE_FAILED  = 80001;

    }


    class URL {
        public static String HOST;
        public static String RENTAL             = "rentcar/opn/api/v1/";
        public static String RENTAL_WITHOUT_VERSION = "rentcar/opn/api/";
    }




}
