// Stand-in for the Umeng update SDK's check result: the update service is not reachable here.
package com.umeng.update;

public class UpdateResponse {
	public String version;
	public String updateLog;
}
