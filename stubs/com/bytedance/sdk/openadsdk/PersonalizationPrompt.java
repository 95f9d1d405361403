/* Stand-in for the Pangle ad SDK's personalisation prompt (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
