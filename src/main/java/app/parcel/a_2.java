package app.parcel;

import adrequest.AdLoadRequest;
import text.StringFormatter;

/** Error raised when an ad is shown before it has been loaded. */
public final class a_2 extends h_2 {
    /**
     * Returns an error instance for the given request.
     *
     * @param request The request whose placement is named in the message.
     */
    public static a_2 a(AdLoadRequest request) {
        // The placement id is passed in so the message names the placement that was not loaded.
        String message = "Cannot show ad that is not loaded for placement " + request.placementId;
        // The data array holds placement id, ad unit id and message in that order; code that reads
        // it by index depends on this order.
        return new a_2(b_2.AD_NOT_LOADED_ERROR,message,new Object[]{request.placementId,request.adUnitId,message});
    }

    public a_2(Enum adErrorCode,String message,Object[] data) {
        super(adErrorCode,message,data);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }
}
