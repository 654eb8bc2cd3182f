// Stand-in for the ad request of the mobile ads library, which no registry here serves.
// The request agent that the app tags its requests with is taken and not kept, since no ad loads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
