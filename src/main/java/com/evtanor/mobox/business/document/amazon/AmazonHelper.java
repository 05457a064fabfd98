package com.evtanor.mobox.business.document.amazon;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.evtanor.mobox.App;
import com.evtanor.mobox.BuildConfig;

public class AmazonHelper {

    private AmazonHelper() {

    }

    /**
     * Each call builds a new Cognito credentials provider and S3 client. The region us-east-1 is
     * used for both the identity pool and S3.
     */
    static AmazonS3Client getAmazonS3Client() {
        // The system property mobox.standin (a base URL) points Cognito and S3 at the stand-in
        // server; unset, the AWS hosts of the region are used.
        String standIn = System.getProperty("mobox.standin");
        if (standIn != null) {
            AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
            identityClient.setEndpoint(standIn + "/cognito");
            AmazonS3Client s3 = new AmazonS3Client(new CognitoCachingCredentialsProvider(App.getInstance().getContext(),
                    null, "YOUR_IDENTITY_POOL_ID", null, null, identityClient, null), Region.getRegion(BuildConfig.REGION));
            s3.setEndpoint(standIn);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            return s3;
        }
        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                App.getInstance().getContext(),
                "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.fromName(BuildConfig.REGION)// Region
        );
        return new AmazonS3Client(credentialsProvider, Region.getRegion(BuildConfig.REGION));
    }

    static TransferUtility getAmazonTransferUtility() {
        // The network loss handler is initialized before TransferUtility is built, so transfers
        // can pause and resume when connectivity changes.
        TransferNetworkLossHandler.getInstance(App.getInstance().getContext());
        // Create transferUtility object with initialized credentials provider and S3 client
        return TransferUtility.builder().s3Client(getAmazonS3Client()).context(App.getInstance().getContext()).build();
    }
}
