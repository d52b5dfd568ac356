// Stand-in for AMap's search SDK (com.amap.api:search): a reverse-geocoding answer, which the app's
// listener takes and never asks for; nothing here makes one.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
