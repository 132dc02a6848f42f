/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its time-info record, used only as a Gson list element type. */
package com.alliance.ssp.ad.utils;

public class TimeInfo {
}
