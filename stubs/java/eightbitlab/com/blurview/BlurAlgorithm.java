// Stand-in for BlurView 1.6 (eightbitlab.com.blurview.BlurAlgorithm), which no package registry
// serves. A plain stand-in: nothing is blurred.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
