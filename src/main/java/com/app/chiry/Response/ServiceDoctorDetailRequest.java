/*
 * Request body that carries a language type, a token and a service id. The outer constructor wraps
 * a Data built from those three values. There are no getters, so outside this package the fields
 * are reachable only by reflection, for example by a JSON serializer.
 */
package com.app.chiry.Response;

public class ServiceDoctorDetailRequest {
    Data data;

    public ServiceDoctorDetailRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        String serviceId;

        public Data(String langType, String token, String serviceId) {
            this.langType = langType;
            this.token = token;
            this.serviceId = serviceId;
        }
    }
}
