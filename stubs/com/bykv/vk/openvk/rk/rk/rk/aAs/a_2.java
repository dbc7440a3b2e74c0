// Stand-in for the Pangle SDK's internal video source com.bykv.vk.openvk.rk.rk.rk.aAs.a_2 (not served): called members only, doing nothing.
package com.bykv.vk.openvk.rk.rk.rk.aAs;

public class a_2 {

}
