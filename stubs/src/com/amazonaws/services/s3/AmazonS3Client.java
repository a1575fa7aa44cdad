// Stand-in for the AWS Android SDK (written for this app): holds the client settings; it never
// contacts the endpoint, since TransferUtility stores objects in a local folder.
package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;

public class AmazonS3Client {
    private final BasicAWSCredentials credentials;
    private final ClientConfiguration configuration;
    private Region region;
    private String endpoint;

    public AmazonS3Client(BasicAWSCredentials credentials, ClientConfiguration configuration) {
        this.credentials = credentials;
        this.configuration = configuration;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
