/* Stands in for the Bugly upgrade SDK's download task (com.tencent.bugly.beta.download), which no registry serves:
   no upgrade service is reached, so the task never has a file. */
package com.tencent.bugly.beta.download;

public class DownloadTask {
}
