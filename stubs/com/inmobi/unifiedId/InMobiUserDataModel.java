// Stand-in for the InMobi SDK's com.inmobi.unifiedId.InMobiUserDataModel (not served): called members only, doing nothing.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {

}
