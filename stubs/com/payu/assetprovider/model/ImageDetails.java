// Stand-in for the PayU SDK's asset provider (com.payu.assetprovider.model.ImageDetails): a loaded image.
package com.payu.assetprovider.model;

public class ImageDetails {
}
